/*
 * Shows a dialog with three choices: take a photo with the camera, pick an image from the gallery,
 * or cancel. Each photo choice first asks PermissionHandler for the needed permission, then starts
 * the picker through the hosting fragment so the result returns there, tagged with a companion
 * request code. The dialog closes right after the permission request is made.
 */
package app

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Window
import android.widget.TextView
import app.databinding.ChooserPopupBinding
import app.fragment.BasePanelFragment
import app.handler.PermissionHandler
import app.injection.ApplicationModule
import app.permissions.Permission

/**
 * The fragment supplies the dialog's context and also receives the activity results.
 */
class ChooserPopup(val fragment: BasePanelFragment) : Dialog(fragment.requireContext()) {

    private var binding: ChooserPopupBinding? = null

    companion object {
        /**
         * These two codes let the fragment tell a camera capture from a gallery pick when results
         * arrive.
         */
        const val REQUEST_CODE_TAKE_PHOTO = 30001
        const val REQUEST_CODE_PICK_PHOTO = 30002

    }

    init {
        ApplicationModule.getAggregatorEntryPoint().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ChooserPopupBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding?.chooserPopupCamera?.text =
            context.getString(R.string.damage_report_image_source_alert_camera)
        binding?.chooserPopupCamera?.setOnClickListener {
            PermissionHandler.requestPermission(Permission.Camera, {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                fragment.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO)
            })
            // This runs as soon as the request call returns, whether or not permission has been
            // granted yet.
            dismiss()
        }

        binding?.chooserPopupGallery?.text =
            context.getString(R.string.damage_report_image_source_alert_gallery)
        binding?.chooserPopupGallery?.setOnClickListener {
            requestStoragePermission()
            dismiss()
        }

        binding?.chooserPopupCancel?.text =
            context.getString(R.string.damage_report_image_source_alert_dismiss)
        binding?.chooserPopupCancel?.setOnClickListener {
            dismiss()
        }
    }

    private fun requestStoragePermission() {
        // From API 33 (TIRAMISU), Android replaced the broad storage read permission with
        // per-media permissions, so a separate Permission value is used.
        val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
            Permission.Storage
        }else{
            Permission.Storage13
        }
        PermissionHandler.requestPermission(permission, {
            val intent = Intent().apply {
                // Show only images, no videos or anything else
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
            fragment.startActivityForResult(intent, REQUEST_CODE_PICK_PHOTO)
        })
    }
}
