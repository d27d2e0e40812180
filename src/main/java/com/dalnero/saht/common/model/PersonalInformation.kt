/*
 * Profile data; the body's fields sit outside the primary constructor, so the data class's equals,
 * copy and toString ignore them.
 */
package com.dalnero.saht.common.model

/** The user's profile as saved in Paper's "personal_information". */
data class PersonalInformation(
    var name: String = "",
    var gender: Gender = Gender.MALE,
    var date: String = "",
    var heightUnit: String = "cm",
    var height: String = "",
    var weightUnit: String = "kg",
    var weight: String = "",
    var bpValue1: Int = 0,
    var bpValue2: Int = 0,
    var diseaseStatus: String = "",
    var occupation: String = ""
) {
    var formatedDate: String = ""
    var selectedDay: Int = 0
    var selectedMonth: Int = 0
    var selectedYear: Int = 0
    /**
     * Age is held as text, like height and weight.
     */
    var age: String = ""
}
