package app.animation.easing;

import easing.Easing;

public class EaseInSine extends Easing {

    /**
     * Easing equation function for a sinusoidal (sin(t)) easing in: accelerating from zero velocity.
     *
     * @param t        Time: current time.
     * @param b        	 Start: beginning position.
     * @param c  		 Change: change in position.
     * @param d  		 Duration: duration of motion.
     * @return The correct position.
     */
    @Override
    public Float ease(float t, float b, float c, float d) {
        return -c * (float) Math.cos(t/d * (Math.PI/2)) + c + b;   }

}
