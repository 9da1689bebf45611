package unnamed;

import android.telephony.PhoneNumberUtils;

/**
 * A phone number in a call, with whether it is international (a "+" or "00" prefix) and whether
 * it is an emergency number.
 */
public class PhoneNumber {

    public String number;
    public boolean international;

    public PhoneNumber(String number) {
        this.number = number == null ? "" : number.trim();
        this.international = this.number.startsWith("+") || this.number.startsWith("00");
    }

    public boolean isEmergency() {
        return PhoneNumberUtils.isEmergencyNumber(number);
    }
}
