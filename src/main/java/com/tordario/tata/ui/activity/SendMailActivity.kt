/*
 * Shows a mail form prefilled from the workflow of the session's item and sends the edited fields
 * through that workflow's send action. onCreate reads the session, lets SendMailConfigurator wire
 * the interactor, then asks for the workflow under the context "read". Both answers come back
 * through showWorkflow: an error opens a dialog, a "sendMail" answer closes the screen with
 * RESULT_OK, and a read answer fills the fields and keeps the workflow. Until that workflow is
 * kept, a tap on send does nothing.
 */
package com.tordario.tata.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText

import com.tordario.tata.R
import com.tordario.tata.contract.review.ReviewContract
import com.tordario.tata.contract.sendMail.SendMailConfigurator
import com.tordario.tata.contract.sendMail.SendMailContract
import com.tordario.tata.model.SessionModel
import com.tordario.tata.model.WorkflowModel
import com.tordario.tata.tools.error.DisplayError
import com.tordario.tata.tools.navigation.Extras
import com.tordario.tata.worker.ItemWorker
import com.tordario.tata.worker.store.remote.retrofit.model.param.ApiSendEmailBody

/**
 * The rejection e-mail: a form filled from the workflow's sendMail action, sent through that
 * action.
 */
class SendMailActivity : BaseActivity(), SendMailContract.Controller {

    companion object {
        /**
         * The session travels as a parcelable extra; onCreate reads it back with !!, so an intent
         * built without it makes onCreate throw.
         */
        fun getIntent(context: Context, session: SessionModel): Intent {
            return Intent(context, SendMailActivity::class.java).putExtra(Extras.SESSION, session)
        }
    }

    /**
     * Not assigned anywhere in this class; onCreate reads it only after
     * SendMailConfigurator.configure(this), and reading an unset lateinit throws.
     */
    lateinit var output: SendMailContract.Interactor

    private lateinit var session: SessionModel
    /**
     * Stays null until a read answer carries a workflow, which is what makes send() ignore early
     * taps.
     */
    private var workflow: WorkflowModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_mail)
        session = intent.getParcelableExtra<SessionModel>(Extras.SESSION)!!
        // Must run before the getWorkflow call below, which is the first use of output.
        SendMailConfigurator.configure(this)

        findViewById<View>(R.id.sendMailSend).setOnClickListener { send() }

        // The "read" context is what lets showWorkflow tell this answer apart from the answer to a
        // send.
        output.getWorkflow(ReviewContract.ItemRequest(session), "read")
    }

    override fun showWorkflow(context: String, workflow: WorkflowModel?, error: DisplayError?) {
        // Branch order matters: an error wins even on a send, so a failed send leaves the form
        // open and filled, and a read answer with neither error nor workflow changes nothing.
        when {
            error != null -> showDialog(error.title, error.message)
            context == "sendMail" -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            workflow != null -> {
                this.workflow = workflow
                // Without default recipients, the item's reject e-mails are the recipients.
                val to = workflow.getToDefaultValue().ifBlank {
                    ItemWorker.getItem(session.itemId)?.rejectEmails.orEmpty().joinToString(",")
                }
                findViewById<EditText>(R.id.sendMailTo).setText(to)
                findViewById<EditText>(R.id.sendMailCc).setText(workflow.getCcDefaultValue())
                findViewById<EditText>(R.id.sendMailSubject).setText(workflow.getSubjectDefaultValue())
                findViewById<EditText>(R.id.sendMailBody).setText(workflow.getBodyDefaultValue())
            }
        }
    }

    /**
     * The action URL is made relative to the API root, as WorkflowModel.getActionUrl does; the
     * mail has no attachment.
     */
    private fun send() {
        workflow?.let {
            // The send action must hold an "actionUrl" string. The absolute prefix is stripped
            // before the bare path prefix, because stripping the path first would leave the host
            // part in front.
            val actionUrl = it.sendAction["actionUrl"].asString
                    .replace("http://backend.example/api/v1/", "")
                    .replace("/api/v1/", "")
            // The fields are read when send is tapped, so the user's edits are sent, in the order
            // to, cc, subject, body, then an empty last value.
            output.sendMail(actionUrl, ApiSendEmailBody(
                    findViewById<EditText>(R.id.sendMailTo).text.toString(),
                    findViewById<EditText>(R.id.sendMailCc).text.toString(),
                    findViewById<EditText>(R.id.sendMailSubject).text.toString(),
                    findViewById<EditText>(R.id.sendMailBody).text.toString(),
                    ""))
        }
    }
}
