/*
 * Pairs a break title with its icon drawable, built from app resources either by matching a title
 * against the breaksTitles string array or by a break number from 1 to 7. Both factories use the
 * same icon order: titles[0] and break 1 get the same drawable, titles[1] and break 2, and so on
 * through titles[5] and break 6. Anything else falls back to ico_descansos_01. The getters,
 * setters, equals and hashCode treat the two public fields as the whole state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.evralio.launcher_reloaded.R;

public class BreakInfo {

    public Drawable icon;

    public String title;

    public BreakInfo() {
    }

    public BreakInfo(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    /**
     * A null or empty title produces the default icon with the takeABreak string. Any other title
     * is kept as given and only chooses the icon. The checks read titles[0] through titles[5] in
     * turn, so breaksTitles must hold at least six entries unless an earlier entry matches.
     */
    public static BreakInfo fromTitle(Context context, String title) {
        BreakInfo b = new BreakInfo();
        String[] titles = context.getResources().getStringArray(R.array.breaksTitles);

        if (title == null || title.isEmpty()) {
            b.icon = context.getResources().getDrawable(R.drawable.ico_descansos_01);
            b.title = context.getResources().getString(R.string.takeABreak);
        } else {
            Drawable breakIcon;
            if (title.equals(titles[0])) {
                breakIcon = context.getResources().getDrawable(R.drawable.ico_descansos_04);
            } else if (title.equals(titles[1])) {
                breakIcon = context.getResources().getDrawable(R.drawable.ico_descansos_02);
            } else if (title.equals(titles[2])) {
                breakIcon = context.getResources().getDrawable(R.drawable.ico_descansos_05);
            } else if (title.equals(titles[3])) {
                breakIcon = context.getResources().getDrawable(R.drawable.ico_descansos_07);
            } else if (title.equals(titles[4])) {
                breakIcon = context.getResources().getDrawable(R.drawable.ico_descansos_06);
            } else if (title.equals(titles[5])) {
                breakIcon = context.getResources().getDrawable(R.drawable.ico_descansos_03);
            } else {
                breakIcon = context.getResources().getDrawable(R.drawable.ico_descansos_01);
            }
            b.icon = breakIcon;
            b.title = title;
        }

        return b;
    }

    /**
     * Returns null for any index outside 1 to 7, such as 0 or 8, so callers must check the result.
     * Indexes 1 to 6 ignore breakName and take their title from fixed string resources.
     */
    public static BreakInfo fromBreakIndex(Context context, int breakIndex, String breakName) {
        BreakInfo b = new BreakInfo();
        switch (breakIndex) {
            case 1:
                b.icon = context.getResources().getDrawable(R.drawable.ico_descansos_04);
                b.title = context.getResources().getString(R.string.break_one);
                break;
            case 2:
                b.icon = context.getResources().getDrawable(R.drawable.ico_descansos_02);
                b.title = context.getResources().getString(R.string.break_two);
                break;
            case 3:
                b.icon = context.getResources().getDrawable(R.drawable.ico_descansos_05);
                b.title = context.getResources().getString(R.string.break_three);
                break;
            case 4:
                b.icon = context.getResources().getDrawable(R.drawable.ico_descansos_07);
                b.title = context.getResources().getString(R.string.break_four);
                break;
            case 5:
                b.icon = context.getResources().getDrawable(R.drawable.ico_descansos_06);
                b.title = context.getResources().getString(R.string.break_five);
                break;
            case 6:
                b.icon = context.getResources().getDrawable(R.drawable.ico_descansos_03);
                b.title = context.getResources().getString(R.string.break_six);
                break;
            case 7:
                b.icon = context.getResources().getDrawable(R.drawable.ico_descansos_01);
                // Only index 7 uses breakName. A null or empty name falls back to takeABreak, so
                // breakName "" gives the same title as fromTitle(context, null).
                if(breakName == null || breakName.isEmpty()){
                    b.title = context.getResources().getString(R.string.takeABreak);
                }else{
                    b.title = breakName;
                }
                break;
            default:
                return null;
        }
        return b;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // BreakInfo.
        if (o == null || getClass() != o.getClass()) return false;

        BreakInfo breakInfo = (BreakInfo) o;

        return (title.equals(breakInfo.title) && icon.equals(breakInfo.icon));
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, so with both fields null the result is 31 * 31 = 961.
        int result = 31 + (title != null ? title.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }
}
