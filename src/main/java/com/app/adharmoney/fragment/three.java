/*
 * Builds the third welcome page. It inflates welcome3 and slides the image at imageCellphone in
 * from the top as soon as the view is created, then passes the root view to ReplaceFont once the
 * activity is created.
 */
package com.app.adharmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.adharmoney.Classes.ReplaceFont;
import com.app.adharmoney.R;

public class three extends Fragment {

    View view;
    ImageView sim;
    Animation fromtop, animation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.welcome3, container, false);

        sim=view.findViewById(R.id.imageCellphone);

        animation = AnimationUtils.loadAnimation(getContext(), R.anim.slidecloud);
        //set Animation InterPolator
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);


        // setFillAfter(true) keeps the image where the animation ends instead of snapping it back
        // to its layout position. The animation starts inside onCreateView, so it plays again each
        // time the page's view is recreated.
        fromtop =  AnimationUtils.loadAnimation(getContext(), R.anim.abc_slide_in_top);
        //set Animation InterPolator
        fromtop.setInterpolator(new AccelerateDecelerateInterpolator());
        fromtop.setFillAfter(true);
        sim.startAnimation(fromtop);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewGroup mContainer = (ViewGroup) getView();
        ReplaceFont.replaceFonts(mContainer);
    }
}
