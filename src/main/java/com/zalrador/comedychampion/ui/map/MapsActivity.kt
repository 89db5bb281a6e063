/*
 * Shows one venue on a Google map. start() packs latitude, longitude and venue name into the
 * Intent, and onCreate titles the toolbar with the name and asks the layout's map fragment for its
 * map. onMapReady then places a titled marker at that point and moves the camera there, so the
 * same three extras are read in both places.
 */
package com.zalrador.comedychampion.ui.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalrador.comedychampion.R
import com.zalrador.comedychampion.ui.base.BaseActivity

import kotlinx.android.synthetic.main.activity_maps.*

class MapsActivity : BaseActivity(), OnMapReadyCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = intent.getStringExtra(VENUE)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // A missing extra falls back to 0.0, so without extras the marker sits at latitude 0,
        // longitude 0.
        val venue = LatLng(intent.getDoubleExtra(LATITUDE, 0.0), intent.getDoubleExtra(LONGITUDE, 0.0))
        googleMap.addMarker(MarkerOptions().position(venue).title(intent.getStringExtra(VENUE)))
        // moveCamera jumps straight to the venue without animating.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(venue, 15f))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return true
    }

    companion object {
        /**
         * Keys shared by start() and the reads in onCreate and onMapReady; renaming one breaks the
         * handoff.
         */
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val VENUE = "venue"

        fun start(context: Context, latitude: Double, longitude: Double, venue: String) {
            val intent = Intent(context, MapsActivity::class.java)
            intent.putExtra(LATITUDE, latitude)
            intent.putExtra(LONGITUDE, longitude)
            intent.putExtra(VENUE, venue)
            context.startActivity(intent)
        }
    }
}
