/*
 * Contract telling whether an a_2 node has children and returning them.
 */
package app.flow;

import X1.d_2;

import app.flow.a_2;

public abstract class ChildrenProvider {
	public abstract boolean hasChildren(a_2 node);
	public abstract d_2[] getChildren(a_2 node);
}
