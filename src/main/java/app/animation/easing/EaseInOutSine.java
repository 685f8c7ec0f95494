package app.animation.easing;

import easing.Easing;

public class EaseInOutSine extends Easing {

    /**
     * Easing equation function for a sinusoidal (sin(t)) easing in/out: acceleration until halfway, then deceleration.
     *
     * @param t        Time: current time.
     * @param b        	 Start: beginning position.
     * @param c  		 Change: change in position.
     * @param d  		 Duration: duration of motion.
     * @return The correct position.
     */
    @Override
    public Float ease(float t, float b, float c, float d) {	return -c/2 * ((float) Math.cos(Math.PI*t/d) - 1) + b;	}

}
