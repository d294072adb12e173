/*
 * Displays one point of interest received as a navigation argument: its first image, title,
 * address and description. It adds a back button and a button that opens an external map app at
 * the point's coordinates. The description is rendered as Markdown with strikethrough support when
 * formatted text exists, otherwise as plain text. The main top bar is hidden while this screen is
 * shown.
 */
package app.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.navigation.fragment.navArgs
import app.R
import app.databinding.FragmentPointOfInterestDetailBinding
import app.topbar.TopBarView
import com.sysarel.businesscomponents.extension.loadImage
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin

class PointOfInterestDetailFragment : BasePanelFragment(R.layout.fragment_point_of_interest_detail) {

    /**
     * The arguments are parsed from the fragment's arguments Bundle on first access. Parsing
     * throws IllegalArgumentException if pointOfInterest is missing or null.
     */
    private val args: PointOfInterestDetailFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackScreen("Point of Interest")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ui = FragmentPointOfInterestDetailBinding.bind(view)

        val pointOfInterest = args.pointOfInterest

        // Only the first image is used; a null or empty list passes null.
        ui.pointOfInterestDetailImage.loadImage(pointOfInterest.images?.firstOrNull())
        ui.pointOfInterestDetailTitle.text = pointOfInterest.title
        ui.pointOfInterestDetailAddress.text = pointOfInterest.address

        with(ui.pointOfInterestDetailDescription) {
            // The !! below holds because this check has already excluded null. An empty formatted
            // string also falls back to plain text.
            if(pointOfInterest.descriptionFormatted.isNullOrEmpty()) {
                text = pointOfInterest.description
            } else {
                val markwon = Markwon.builder(context)
                    .usePlugin(StrikethroughPlugin.create())
                    .build()
                markwon.setMarkdown(this, pointOfInterest.descriptionFormatted!!)
            }
            // Lets a long description scroll inside its own TextView.
            movementMethod = ScrollingMovementMethod()
        }

        ui.pointOfInterestDetailButtonBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Builds a geo URI with the address as a query. For example, lat 45.0, lon 9.0 and address
        // "Main St 1" give "geo:45.0,9.0?q=Main%20St%201".
        val geoLocation = "geo:${pointOfInterest.lat},${pointOfInterest.lon}?q=${Uri.encode(pointOfInterest.address)}"
        ui.pointOfInterestDetailOpenMap.setOnClickListener {
            showMap(Uri.parse(geoLocation))
        }

        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()
    }

    private fun showMap(geoLocation: Uri) {
        val mapIntent = Intent(Intent.ACTION_VIEW).also {
            it.data = geoLocation
        }
        // Returns without action if the fragment is detached. If no installed activity can handle
        // the URI, the tap does nothing.
        mapIntent.resolveActivity(context?.packageManager ?: return)?.let {
            startActivity(mapIntent)
        }
    }
}
