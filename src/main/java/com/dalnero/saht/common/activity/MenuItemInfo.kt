package com.dalnero.saht.common.activity

import android.graphics.drawable.Drawable

/** Snapshot of one bottom-navigation item, so the menu can be rebuilt in another order. */
data class MenuItemInfo(val id: Int, val title: CharSequence, val icon: Drawable?)
