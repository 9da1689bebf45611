package unnamed;

/**
 * The names of the six onboarding pages, for analytics.
 */
public class OnboardingSteps {

    public static final String[] NAMES = {"Welcome", "Apps", "Time", "Web", "Location", "Start"};

    public static String stepName(int position) {
        return position >= 0 && position < NAMES.length ? NAMES[position] : String.valueOf(position);
    }
}
