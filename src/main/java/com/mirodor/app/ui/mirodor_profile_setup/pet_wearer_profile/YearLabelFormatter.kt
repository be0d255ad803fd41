/*
 * Labels the first list element as years, so "1" gives "1 year" and "3" gives "3 years".
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

internal object YearLabelFormatter : Function1<List<String>, String> {

    override fun invoke(suffix: List<String>): String =
        if (suffix[0] == "1") {
            "${suffix[0]} year"
        } else {
            "${suffix[0]} years"
        }
}
