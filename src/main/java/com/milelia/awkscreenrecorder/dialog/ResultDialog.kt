/*
 * Single-button result dialog built once at construction. Non-empty content replaces the layout's
 * title text. Tapping the button calls the OnClickListener's determine. showView displays the
 * dialog at 80% of screen width and re-applies the stored outside-touch flag.
 */
package com.milelia.awkscreenrecorder.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.milelia.awkscreenrecorder.R

/**
 * 录屏结果对话框
 */
class ResultDialog(private val mContext: Context, private var content: String) {


    private var alertDialog: AlertDialog? = null
    private var onClickListener: OnClickListener? = null


    /**
     * Defaults to true and is re-applied in showView after show().
     */
    private var flag = true
    private fun init() {
        val builder = AlertDialog.Builder(mContext)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_result, null)
        // Empty content keeps the title defined in the layout.
        if(content.isNotEmpty()){
            view.findViewById<TextView>(R.id.tv_title).text = content
        }
        view.findViewById<View>(R.id.tv_btn_agree).setOnClickListener {
            onClickListener?.determine()
        }

        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun setCanceledOnTouchOutside(flag: Boolean) {
        alertDialog?.setCanceledOnTouchOutside(flag)
        this.flag = flag
    }



    interface OnClickListener {
        fun determine()
    }

    fun setOnDialogClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    fun dismiss() {
        alertDialog?.dismiss()
    }

    fun showView() {
        alertDialog?.show()
        val dm = mContext.resources.displayMetrics
        // Safe calls here mean a missing window skips the resize instead of throwing.
        val params = alertDialog?.window?.attributes
        params?.width = (dm.widthPixels * 0.8).toInt() // 宽度
        alertDialog?.setCanceledOnTouchOutside(flag)
        alertDialog?.window?.attributes = params
    }

    /**
     * Runs the private init() after the property initializers, so alertDialog is not reset to
     * null.
     */
    init {
        init()
    }
}
