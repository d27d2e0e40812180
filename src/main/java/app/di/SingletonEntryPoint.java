package app.di;

import com.dalnero.saht.common.di.MyApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point with no methods, installed in the singleton component on behalf of MyApplication.
 */
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
@OriginatingElement(topLevelClass = MyApplication.class)
public interface SingletonEntryPoint {
}
