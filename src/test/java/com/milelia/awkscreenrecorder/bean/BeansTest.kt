/*
 * Checks the media beans: ImageInfo and DocFileInfo written to a Parcel and read back, ImageInfo
 * equality, and the suffix and type lookups. roundTrip writes the bean, rewinds the parcel to
 * position 0 so that reading starts at the first field, and recycles the parcel once the reader
 * has returned.
 */
package com.milelia.awkscreenrecorder.bean

import android.net.Uri
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeansTest {

    private fun <T> roundTrip(info: ImageInfo, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun imageInfoSurvivesAParcel() {
        val info = ImageInfo(5L, "/sdcard/a.png", 42L, true, 3, true).apply { name = "a" }
        val back = roundTrip(info) { ImageInfo.CREATOR.createFromParcel(it) }
        assertEquals(info.toString(), back.toString())
        // The copy is compared through toString, so isSystem is checked on its own and is expected
        // to read false after the parcel.
        assertFalse(back.isSystem)

        val uri = ImageInfo(6L, Uri.parse("content://media/1"), 7L, false, true, 2)
        val uriBack = roundTrip(uri) { ImageInfo.CREATOR.createFromParcel(it) }
        assertEquals(uri.toString(), uriBack.toString())
        // The Uri form must also equal its copy.
        assertEquals(uri, uriBack)
    }

    @Test
    fun docFileInfoLosesItsIconInAParcel() {
        val doc = DocFileInfo(1L, "/sdcard/a.pdf", 9L, false, 4, android.graphics.drawable.ColorDrawable())
        // writeParcelable stores the class name ahead of the fields, so reading back needs a class
        // loader that can find DocFileInfo.
        val parcel = Parcel.obtain().apply { writeParcelable(doc, 0); setDataPosition(0) }
        val back: DocFileInfo = parcel.readParcelable(DocFileInfo::class.java.classLoader)!!
        assertEquals(doc.toString(), back.toString())
        // The drawable icon does not survive the parcel, so the copy's icon is null.
        assertNull(back.icon)
    }

    @Test
    fun imageInfoEquality() {
        val path = ImageInfo(1L, "/a.png", 1L, false)
        // For path entries, equals and hashCode follow the path alone: the id, size and flag all
        // differ here.
        assertEquals(path, ImageInfo(2L, "/a.png", 9L, true))
        assertEquals(path.hashCode(), ImageInfo(2L, "/a.png", 9L, true).hashCode())
        assertFalse(path == ImageInfo(1L, "/b.png", 1L, false))
        val uri = ImageInfo(1L, Uri.parse("content://x/a"), 1L, false, true)
        // Uri entries are equal across different authorities when the path /a matches, and unequal
        // when the path differs.
        assertEquals(uri, ImageInfo(2L, Uri.parse("content://y/a"), 2L, true, true))
        assertFalse(uri == ImageInfo(1L, Uri.parse("content://x/b"), 1L, false, true))
        // a Uri entry against a path entry compares paths
        assertFalse(uri == path)
        assertTrue(uri == ImageInfo(1L, "", 1L, false))
        assertFalse(path.equals("/a.png"))
    }

    @Test
    fun suffixAndTypeLookups() {
        // from matches the name, not the file suffix: jpg gives UNKNOWN, even though the
        // fileSuffix of JPEG is .jpg.
        assertEquals(ImageSuffix.JPEG, ImageSuffix.from("jpeg"))
        assertEquals(ImageSuffix.UNKNOWN, ImageSuffix.from("jpg"))
        assertEquals(".jpg", ImageSuffix.JPEG.fileSuffix)
        assertEquals(".unknown", ImageSuffix.UNKNOWN.fileSuffix)
        assertEquals(ImageType.IMAGECACHE, ImageType.from("ImageCache"))
        // ImageCache resolves to IMAGECACHE, and null resolves to UNKNOWN rather than throwing.
        assertEquals(ImageType.UNKNOWN, ImageType.from(null))
    }
}
