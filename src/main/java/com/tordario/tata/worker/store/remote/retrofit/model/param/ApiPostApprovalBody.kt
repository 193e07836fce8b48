/*
 * Serialized request body carrying an optional status and an optional group reference, nested as
 * group, then links, then self.
 */
package com.tordario.tata.worker.store.remote.retrofit.model.param

import com.google.gson.annotations.SerializedName

data class ApiPostApprovalBody(
    @SerializedName("status") val status : String? = null,
    @SerializedName("group") val group : ApiPostGroup? = null

) {
    class ApiPostGroup(groupId : String){
        @SerializedName("links") var links : ApiPostLink = ApiPostLink(groupId)
    }

    class ApiPostLink(groupId : String){
        /**
         * The self value is a groups URL ending in the given groupId, which the string template
         * inserts unescaped.
         */
        @SerializedName("self") val self = "http://media-service.example/api/v1/groups/${groupId}"
    }
}
