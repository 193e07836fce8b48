/*
 * Holds a logged user's id, names and email, and builds a display name from them.
 */
package com.tordario.tata.model.log.content

data class UserLogModel(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = ""
){
    fun getFullName(reverse: Boolean = false): String {

        val fnComp = mutableListOf<String>()

        if(firstName.isNotBlank()) fnComp.add(firstName)
        if(lastName.isNotBlank()) fnComp.add(lastName)
        if(reverse) fnComp.reverse()

        // Email stands in only when both names are blank, so it is never joined with a name.
        if(fnComp.isEmpty()) fnComp.add(email)

        return fnComp.joinToString(" ")
    }
}
