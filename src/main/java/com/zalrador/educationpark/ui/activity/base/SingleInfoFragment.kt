/*
 * Shows one HTML-formatted string in a text view, with the string carried in the fragment's
 * arguments.
 */
package com.zalrador.educationpark.ui.activity.base

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zalrador.comedychampion.R

class SingleInfoFragment : Fragment() {

    companion object {
        /**
         * Keeping the text in arguments rather than a field lets it survive the system recreating
         * the fragment.
         */
        fun getFragment(data: String): SingleInfoFragment {
            val bundle = Bundle()
            bundle.putString(DATA, data)
            val fragment = SingleInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
        const val DATA = "data"
    }

    lateinit var info: TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_single_info, container, false)
        info = view.findViewById(R.id.tv_fragment_single_info)!!
        // Throws if the fragment was built without arguments, such as by its no-argument
        // constructor instead of getFragment.
        init(arguments!!.getString(DATA))
        return view
    }

    private fun init(data: String?) {
        // Tags in data are rendered as styling rather than shown as text.
        info.text = Html.fromHtml(data)
    }

}
