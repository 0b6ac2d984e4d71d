/*
 * Error dialogs that pass the user's button choice to the listener given in the constructor: the
 * generic dialog offers only Close, and the network dialog adds Retry when asked.
 */
package com.weldaza.fma.feature.profile.presentation

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.weldaza.sportsethealthandfitness.R

class GenericErrorDialog(private val listener: DialogInterface.OnClickListener) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setMessage(R.string.generic_error)
        .setPositiveButton(R.string.close, listener)
        .create()
}

class NetworkErrorDialog(private val listener: DialogInterface.OnClickListener, private val showRetry: Boolean) : DialogFragment() {
    /**
     * Close and Retry share one listener, which tells them apart by the button argument: positive
     * for Close, negative for Retry.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.no_connection)
        .setMessage(R.string.offline_message)
        .setPositiveButton(R.string.close, listener)
        .apply { if (showRetry) setNegativeButton(R.string.retry, listener) }
        .create()
}
