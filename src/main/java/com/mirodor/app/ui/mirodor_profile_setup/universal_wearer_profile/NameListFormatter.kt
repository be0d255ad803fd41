/*
 * Joins the first two entries: [March, 2015] gives "March, 2015".
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

object NameListFormatter : (List<String>) -> String {
    override fun invoke(data: List<String>): String {
        return data[0] + ", " + data[1]
    }
}
