/*
 * The user's gender, each constant carrying a fixed integer code.
 */
package com.dalnero.saht.common.model

enum class Gender(val value: Int) {
    MALE(1),
    FEMALE(2)
}
