package event;

/**
 * Asks for the custom sleep-timer picker.
 */
public class CustomTimerEvent {
}
