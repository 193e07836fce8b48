/*
 * Holds a user's id and name fields, all defaulting to empty strings.
 */
package com.tordario.tata.model

data class UserModel(var id : String = "", var firstName : String= "",
                     var lastName : String= "", var fullName : String= "")
