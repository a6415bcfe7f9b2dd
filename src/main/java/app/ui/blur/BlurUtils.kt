package app.ui.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import com.sollavan.connectedcars.HCILConnectedCars.R
import kotlin.math.roundToInt

object BlurUtils {


    fun blurView(view: View): Bitmap {


        val context = view.context
        val overlayColor = context.getColor(R.color.blur_black_background)

        // Take a screenshot of the view
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        view.draw(canvas)

        // Tint the screenshot with the overlay color
        val paint = Paint().apply {
            // SRC_IN keeps each pixel's alpha and replaces its colour, so opaque regions become
            // the overlay colour and transparent ones stay clear.
            colorFilter = PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_IN)
        }
        // Drawing the bitmap onto its own canvas tints it in place, so the blur input is the
        // tinted image, not the raw screenshot.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        val scaledWidth = (bitmap.getWidth() * 0.4f).roundToInt()
        val scaledHeight = (bitmap.getHeight() * 0.4f).roundToInt()

        // The scaled copy is discarded; the blur runs on the full-size screenshot
        Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false)
        // The output starts as a copy of the tinted screenshot and is then overwritten by the blur
        // result.
        val outputBitmap = Bitmap.createBitmap(bitmap)

        // Each call creates a new RenderScript context that is destroyed once the result is copied.
        val rs: RenderScript = RenderScript.create(context)
        //Intrinsic Gausian blur filter
        val theIntrinsic: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn: Allocation = Allocation.createFromBitmap(rs, bitmap)
        val tmpOut: Allocation = Allocation.createFromBitmap(rs, outputBitmap)
        // 8 is within the 0 to 25 range ScriptIntrinsicBlur accepts.
        theIntrinsic.setRadius(8f)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        tmpIn.destroy()
        tmpOut.destroy()
        theIntrinsic.destroy()
        rs.destroy()

        return outputBitmap
    }
}
