/*
 * Shows a static screen: onCreateView only inflates fragment_home_jin_bi without attaching it to
 * the container, and the fragment keeps no state and sets no listeners.
 */
package com.prinelio.store.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prinelio.store.R;

public class HomeJinBiFragment extends Fragment {


    public HomeJinBiFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home_jin_bi, container, false);
    }
}
