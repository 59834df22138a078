/*
 * Robolectric tests of two dialogs shown over WebViewActivity. RecoverDialog is checked for its
 * texts, its red warning span, the title switch and its two buttons. ResultDialog is checked for
 * its title and its single button. Views are looked up through the latest shown dialog. JUnit
 * builds a new instance per test, so clicks starts empty in each test.
 */
package com.milelia.awkscreenrecorder

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.milelia.awkscreenrecorder.Activities.WebViewActivity
import com.milelia.awkscreenrecorder.dialog.RecoverDialog
import com.milelia.awkscreenrecorder.dialog.ResultDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.setupActivity(WebViewActivity::class.java)
    private val clicks = mutableListOf<String>()

    /**
     * Reads from the most recently shown dialog, so after another showView it no longer sees the
     * earlier one.
     */
    private fun text(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text

    @Test
    fun recoverDialogShowsItsTextsAndReachesItsListener() {
        val content = "需要存储权限来保存录屏，若拒绝该权限将无法正常使用哦"
        val dialog = RecoverDialog(activity, content, "拒绝", "允许")
        dialog.setOnDialogClickListener(object : RecoverDialog.OnClickListener {
            override fun determine() { clicks += "agree" }
            override fun cancel() { clicks += "cancel" }
        })
        dialog.showView()
        assertTrue(dialog.alertDialog!!.isShowing)
        val shown = text(R.id.tv_dialog_content) as Spanned
        assertEquals(content, shown.toString())
        // single() requires exactly one colour span, and it must cover only the warning sentence
        // at the end of the content.
        val red = shown.getSpans(0, shown.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, red.foregroundColor)
        assertEquals("若拒绝该权限将无法正常使用哦", shown.subSequence(shown.getSpanStart(red), shown.getSpanEnd(red)).toString())
        assertEquals("拒绝", text(R.id.tv_btn_cancel).toString())
        assertEquals("允许", text(R.id.tv_btn_agree).toString())

        // An empty title leaves the content text in place, while a non-empty title replaces it in
        // the same view.
        dialog.setTitle("")
        assertEquals(content, text(R.id.tv_dialog_content).toString())
        dialog.setTitle("恢复默认设置？")
        assertEquals("恢复默认设置？", text(R.id.tv_dialog_content).toString())

        // Agree leads to determine and cancel leads to cancel, recorded in the order clicked.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_btn_agree).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_btn_cancel).performClick()
        assertEquals(listOf("agree", "cancel"), clicks)

        // empty button texts keep the layout's words; content without the warning is plain
        RecoverDialog(activity, "plain", "", "").showView()
        assertTrue(text(R.id.tv_dialog_content) !is Spanned)
        assertEquals(listOf("取消", "确定"), listOf(text(R.id.tv_btn_cancel).toString(), text(R.id.tv_btn_agree).toString()))
    }

    @Test
    fun resultDialogShowsTitleAndReachesItsListener() {
        val dialog = ResultDialog(activity, "录屏已保存到相册")
        dialog.setOnDialogClickListener(object : ResultDialog.OnClickListener {
            override fun determine() { clicks += "agree" }
        })
        dialog.showView()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("录屏已保存到相册", text(R.id.tv_title).toString())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_btn_agree).performClick()
        assertEquals(listOf("agree"), clicks)

        // An empty title falls back to the default text 录屏已完成.
        ResultDialog(activity, "").showView()
        assertEquals("录屏已完成", text(R.id.tv_title).toString())
    }
}
