/*
 * Builds the sync-id screen in code: a single-line field prefilled from Wallet's stored value, and
 * a button whose click trims, checks and stores the id.
 */
package com.dalnero.saht.setting.view

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton

/** Enter a sync id; Save keeps it (Wallet) and returns RESULT_OK. */
class WalletConnectActivity : AppCompatActivity() {
    lateinit var idInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = setUpSettingsScreen("Sync ID")
        container.addText("Enter the sync ID of your web dashboard account.")
        idInput = EditText(this)
        idInput.hint = "Sync ID"
        idInput.setSingleLine()
        // Falls back to an empty field when no id has been saved yet.
        idInput.setText(Wallet.getId(this) ?: "")
        container.addView(idInput)
        val save = MaterialButton(this)
        save.text = "Save"
        save.setOnClickListener {
            val id = idInput.text.toString().trim()
            // Input that is empty after trimming, such as "   ", is ignored: nothing is stored, no
            // result is set and the screen stays open.
            if (id.isNotEmpty()) {
                Wallet.setId(this, id)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        container.addView(save)
    }
}
