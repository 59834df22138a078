/*
 * Reusable confirm/cancel dialog with caller-supplied content and button labels, built once from
 * init. If the content contains a fixed permission warning, its last 14 characters turn red.
 * Button taps go to the OnClickListener, which can be set later. showView displays the dialog at
 * 80% of screen width and re-applies the stored outside-touch flag.
 */
package com.milelia.awkscreenrecorder.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.milelia.awkscreenrecorder.R

/**
 * 恢复默认对话框
 */
class RecoverDialog(
    var context: Context,
    var content: String,
    var cancelStr: String,
    var agreeStr: String
) {

    /**
     * These lateinit views are assigned in initView, which init runs at construction, so later
     * methods such as setTitle can use them.
     */
    private lateinit var tvAgree: TextView
    private lateinit var tvContent: TextView
    var onClickListener: OnClickListener? = null
    private var flag = true
    private lateinit var tvCancel: TextView
    var alertDialog: AlertDialog? = null
    var tvTitle: TextView? = null


    interface OnClickListener {
        fun determine()
        fun cancel()
    }


    private fun initView() {

        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_recover, null)
        tvContent = view.findViewById(R.id.tv_dialog_content)
        tvCancel = view.findViewById(R.id.tv_btn_cancel)
        tvAgree = view.findViewById(R.id.tv_btn_agree)
        tvTitle = view.findViewById(R.id.tv_title)
        // The warning phrase is 14 characters long, so the red span only matches it when content
        // ends with it. Content ending in that phrase colors exactly the phrase; if the phrase
        // sits earlier, other trailing text turns red.
        if (content.contains("若拒绝该权限将无法正常使用哦")) {
            val spannableBuilder = SpannableStringBuilder(content)
            spannableBuilder.setSpan(
                ForegroundColorSpan(Color.RED),
                content.length - 14,
                content.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            tvContent.text = spannableBuilder
        } else {
            tvContent.text = content
        }
        // An empty label leaves the layout's default button text.
        if (!TextUtils.isEmpty(cancelStr)) {
            tvCancel.text = cancelStr
        }
        if (!TextUtils.isEmpty(agreeStr)) {
            tvAgree.text = agreeStr
        }
        tvAgree.setOnClickListener { onClickListener?.determine() }
        tvCancel.setOnClickListener { onClickListener?.cancel() }
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        // Stored so showView can apply it again after show().
        flag = canceledOnTouchOutside
        alertDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    fun setOnDialogClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }


    fun setCancelable(b: Boolean) {
        alertDialog?.setCancelable(b)
    }

    /**
     * 销毁对话框
     */
    fun dismiss() {
        alertDialog?.dismiss()
    }

    /**
     * 显示对话框
     */
    fun showView() {
        alertDialog?.show()
        val dm = context.resources.displayMetrics
        // As in the other dialogs, width is 80% of the screen: 1080 pixels gives 864.
        val params = alertDialog!!.window!!.attributes
        params.width = (dm.widthPixels * 0.8).toInt() // 宽度
        alertDialog?.setCanceledOnTouchOutside(flag)
        alertDialog?.window?.attributes = params
    }

    /**
     * A non-empty value replaces the content text; null or empty leaves it unchanged.
     */
    fun setTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            tvContent.text = title
        }
    }

    /**
     * Placed after the property declarations so their initializers run before initView assigns the
     * views and the dialog.
     */
    init {
        initView()
    }
}
