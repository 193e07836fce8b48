/*
 * Builds one ServiceGenerator from the tata.api.url property, or the built-in base URL when it is
 * unset, and hands that same instance to all nine remote modules it assigns. Because they share
 * it, clearing its token in disconnect reaches every module at once.
 */
package com.tordario.tata.worker.store.remote.retrofit

import com.tordario.tata.worker.store.remote.RemoteStore
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceGenerator
import com.tordario.tata.worker.store.remote.retrofit.service.ServiceTokenListener

class RetrofitRemoteStore(serviceTokenListener: ServiceTokenListener) : RemoteStore() {

    // The system property tata.api.url points both this and the GraphQL endpoint at another server.
    private val serviceGenerator = ServiceGenerator(System.getProperty("tata.api.url", "https://media-api.example/api/v1/"), serviceTokenListener)

    /**
     * Must stay below the serviceGenerator property: initializers and init blocks run in
     * declaration order, so the generator exists before the modules receive it.
     */
    init {
        authModule = RetrofitRemoteAuthModule(serviceGenerator)
        userModule = RetrofitRemoteUserModule(serviceGenerator)
        groupModule = RetrofitRemoteGroupModule(serviceGenerator)
        actionModule = RetrofitRemoteActionModule(serviceGenerator)
        categoryModule = RetrofitRemoteCategoryModule(serviceGenerator)
        itemModule = RetrofitRemoteItemModule(serviceGenerator)
        assignModule = RetrofitRemoteAssignModule(serviceGenerator)
        logModule = RetrofitRemoteLogModule(serviceGenerator)
        approveModule = RetrofitRemoteApproveModule(serviceGenerator)
    }

    /**
     * Only the token is reset; the generator and modules stay assigned.
     */
    override fun disconnect() {
        serviceGenerator.token = null
    }

}
