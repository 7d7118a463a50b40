/*
 * Shows one image full screen. The URI string from the "clicked_image" extra is loaded with Glide,
 * center-cropped, into the zoom view. The trash and close buttons get listeners bound to that same
 * string and to this activity.
 */
package com.elsavo.experience.ui.request.create

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import app.ui.binding.PreviewBinding
import app.ui.request.preview.CloseClickListener
import app.ui.request.preview.DeleteImageClickListener
import com.bumptech.glide.Glide

class PreviewActivity: AsglBaseActivity() {
    companion object {
        private const val NO_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(true)
        val binding = DataBindingUtil.setContentView<PreviewBinding>(this, R.layout.image_preview)
        val intent = intent
        // An absent extra becomes the literal text "null" here, because toString on a null String?
        // does not throw.
        val imageUri = intent?.getStringExtra("clicked_image").toString()

        Glide.with(this)
            .load(imageUri)
            .centerCrop()
            .into(binding.zoomImage)

        binding.trash.setOnClickListener(DeleteImageClickListener(imageUri, this))
        binding.closeButton.setOnClickListener(CloseClickListener(this))
    }
}
