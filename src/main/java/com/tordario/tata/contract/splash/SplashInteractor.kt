/*
 * Decides the splash outcome from the stored login state and hands it to the presenter.
 */
package com.tordario.tata.contract.splash

import android.os.Handler
import com.tordario.tata.worker.GroupWorker
import com.tordario.tata.worker.UserWorker

internal class SplashInteractor: SplashContract.Interactor() {

    override fun init() {

        // A logged-in user waits for a group fetch, and both callbacks report logged = true, so a
        // failed fetch never leads to the login screen.
        if (UserWorker.isUserLogged()) {
            // On failure, we fall back to the groups already known
            GroupWorker.fetchGroups(
                onSuccess = { groups ->
                    this.output.presentResponse(
                        SplashContract.InitResponse(
                            groups = groups,
                            logged = true
                        )
                    )
                },
                onFailure = { e ->
                    this.output.presentResponse(
                        SplashContract.InitResponse(
                            groups = GroupWorker.groups,
                            logged = true
                        )
                    )
                }
            )
        } else {

            // Without a login, the response is posted after 2000 ms and keeps its default empty
            // group list; the no-argument Handler needs a thread with a Looper.
            Handler()
                .postDelayed(
                    {
                        this.output.presentResponse(
                            SplashContract.InitResponse(
                                logged = false
                            )
                        )
                    }, 2000
                )
        }
    }

}
