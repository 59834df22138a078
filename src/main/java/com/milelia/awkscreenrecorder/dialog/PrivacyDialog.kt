/*
 * Shows the first-run agreement dialog, a custom layout in an AlertDialog. Construction builds the
 * dialog once through init, and initView fills its text with two tappable, red-highlighted
 * agreement titles. Button taps go to the PrivacyDialogOnClick listener, which can be set after
 * construction. showDialog displays the dialog at 80% of screen width and re-applies the stored
 * outside-touch setting.
 */
package com.milelia.awkscreenrecorder.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.milelia.awkscreenrecorder.R
import com.milelia.awkscreenrecorder.Utills.OtherUtil

/**
 * 首次协议弹窗
 */
class PrivacyDialog
    (var context: Context) {
    // The constructor casts the context, so it must be an AppCompatActivity or construction throws
    // ClassCastException; the span handlers use it to open the agreement screens.
    var baseActivity: AppCompatActivity = context as AppCompatActivity
    var alertDialog: AlertDialog? = null
    // Kept so showDialog can re-apply the value after show(), even if it was set before the dialog
    // appeared.
    private var isCanceledOnTouchOutside = true
    var privacyDialogOnClick: PrivacyDialogOnClick? = null
    private fun initView() {
        val builder =
            AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvBtnCancel = view.findViewById<View>(R.id.tv_btn_cancel)
        val tvBtnAgree = view.findViewById<View>(R.id.tv_btn_agree)
        setTextView(tvContent)
        // Both lambdas read privacyDialogOnClick at tap time, so a listener set after construction
        // still gets the calls.
        tvBtnCancel.setOnClickListener { privacyDialogOnClick?.cancel() }
        tvBtnAgree.setOnClickListener { privacyDialogOnClick?.agree() }
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun setOnDialogClickListener(privacyDialogOnClick: PrivacyDialogOnClick?) {
        this.privacyDialogOnClick = privacyDialogOnClick
    }

    // The span offsets depend on the exact sentence: 19..25 covers 《用户协议》, 26..32 covers 《隐私政策》
    // and 9..13 covers 请您阅读 (end exclusive). Changing the text means recounting them.
    private fun setTextView(textView: TextView) {
        val s = "在使用本产品之前，请您阅读本产品相关的《用户协议》和《隐私政策》" +
                "，点击“同意”表示您已经完全清楚并接受各条款。"
        val spannableString = SpannableStringBuilder(s)
        var clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                OtherUtil.startRegisterProtocol(baseActivity)
            }
        }
        spannableString.setSpan(clickableSpan, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                OtherUtil.startPrivacyDetail(baseActivity)
            }
        }
        spannableString.setSpan(clickableSpan, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#fffa2222"))
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#fffa2222"))
        val colorSpan3 = ForegroundColorSpan(Color.parseColor("#fffa2222"))
        spannableString.setSpan(colorSpan1, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan2, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan3, 9, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    interface PrivacyDialogOnClick {
        fun agree()
        fun cancel()
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        isCanceledOnTouchOutside = canceledOnTouchOutside
        alertDialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    fun showDialog() {
        alertDialog?.show()
        val dm = context.resources.displayMetrics
        // The window is read after show(); for example, a 1080-pixel-wide screen gives a dialog
        // width of 864.
        val params = alertDialog!!.window!!.attributes
        params.width = (dm.widthPixels * 0.8).toInt() // 宽度
        alertDialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        alertDialog?.window?.attributes = params
    }

    fun setCancelable(b: Boolean) {
        alertDialog?.setCancelable(b)
    }

    fun dismiss() {
        alertDialog?.dismiss()
    }

    // This init block comes after all property initializers, so alertDialog's null initializer
    // runs first and does not overwrite the dialog that initView builds.
    init {
        initView()
    }
}
