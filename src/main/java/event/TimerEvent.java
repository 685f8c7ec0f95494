/*
 * Holds a chosen duration as separate hour and minute counts, fixed once built, with no range
 * check.
 */
package event;

/**
 * A sleep-timer duration chosen by the user.
 */
public class TimerEvent {
    private final int hours;
    private final int minutes;

    public TimerEvent(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }
}
