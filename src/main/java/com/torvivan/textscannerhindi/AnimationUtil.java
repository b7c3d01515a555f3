/*
 * Slides a list item's view vertically into place: it starts 200 pixels below its resting spot
 * when goesDown is true, or 200 above otherwise, and returns to zero translation over one second.
 */
package com.torvivan.textscannerhindi;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class AnimationUtil {

    public static void animate(RecyclerView.ViewHolder holder, boolean goesDown) {


        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(holder.itemView, "translationY", goesDown ? 200 : -200, 0);
        animation1.setDuration(1000);
        animatorSet.playTogether(animation1);




        animatorSet.start();
    }
}
