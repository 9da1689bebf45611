/*
 * Shows a set of numbered step badges and tracks which step is current. setSteps builds one Step
 * per title, each owning a TextView that is added to the inflated stepper_root_layout, and every
 * step starts inactive. Callers then mark the current step with setActualStep and change progress
 * with setStepState or setStepStateByTitle. Completing the active step through the title method
 * also advances currentStep and activates the next step. Title lookups go through Step.equals,
 * which also accepts a plain String.
 */
package com.evralio.deidev_widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evralio.launcher_reloaded.R;

import java.util.ArrayList;

public class DeidevStepper extends LinearLayout{

    /**
     * Steps in display order; setSteps gives each Step a position equal to its list index, which
     * getActualStepPosition and the title lookups rely on.
     */
    public ArrayList<DeidevStepper.Step> steps;
    /**
     * Index into steps of the step treated as current; the getters read steps at this index, and
     * only setActualStep and setStepStateByTitle change it.
     */
    public int currentStep = 0;

    /**
     * State codes passed to Step.setState; any other value blanks the badge text and disables the
     * view.
     */
    public final static int STATE_COMPLETED = 0;
    public final static int STATE_INACTIVE = 1;
    public final static int STATE_ACTIVE = 2;



    /**
     * Pairs a title and a state code with its badge view; the view's text and enabled flag are the
     * only visible output of a state change.
     */
    public class Step {
        public TextView view;
        public int position;
        public String title;
        public int state;


        public Step(String title, int position, int state) {
            this.title = title;
            this.position = position;
            this.state = state;
            view = new TextView(DeidevStepper.this.getContext());
            view.setGravity(Gravity.CENTER);
            // Numbering is one-based: position 0 gives 0 + 1 = 1, and concatenating the empty
            // string then yields the text 1.
            view.setText(this.position + 1 + "");
            view.setTextColor(getResources().getColor(R.color.global_text_icons_over_color));
            view.setBackground(getResources().getDrawable(R.drawable.steps_states));
            // The view starts disabled and numbered whatever state was passed in; only setState
            // brings the view in line with a state.
            view.setEnabled(false);
        }

        public TextView getView() { return this.view; }
        public int getPosition() { return this.position; }
        public int getState() { return this.state; }
        public String getTitle() { return this.title; }

        public void setPosition(int position) { this.position = position; }

        /**
         * Completed shows a check mark, while inactive and active both show the one-based number
         * and differ only in the enabled flag.
         */
        public void setState(int state) {
            switch (state) {

                case STATE_COMPLETED:
                    view.setEnabled(true);
                    view.setText("\u2713");
                    break;
                case STATE_INACTIVE:
                    view.setEnabled(false);
                    view.setText(this.position + 1 + "");
                    break;
                case STATE_ACTIVE:
                    view.setEnabled(true);
                    view.setText(this.position + 1 + "");
                    break;
                default:
                    view.setEnabled(false);
                    view.setText("");
                    break;
            }

            // The field is stored after the view changes, so getState returns the last requested
            // code even when that code was unknown.
            this.state = state;
        }

        @Override
        public boolean equals(Object obj) {
            // Comparing with a String matches on title alone, which is what indexOfStep uses;
            // comparing two Steps also needs equal position and state.
            if(obj instanceof String) {
                return title.equals((String)obj);
            } else if(obj instanceof Step) {
                return title.equals(((Step)obj).title)
                        && position == ((Step)obj).position
                        && state == ((Step)obj).state;
            }
            return false;
        }
    }


    public DeidevStepper(Context context) {
        super(context);
        inflate(getContext(), R.layout.deidev_stepper, this);
        this.steps = new ArrayList<>();
    }

    public DeidevStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.deidev_stepper, this);
        this.steps = new ArrayList<>();
    }

    public void setSteps(ArrayList<String> steps) {
        LinearLayout layout = findViewById(R.id.stepper_root_layout);
        // Converts a 5dp margin to pixels for the current screen density, for example 10 px at a
        // density of 2.0.
        int sizeInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

        // One params object is shared by every badge, so all badges get the same margins.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(sizeInPx, sizeInPx, sizeInPx, sizeInPx);
        for(int i = 0; i < steps.size(); i++) {
            Step s = new Step(steps.get(i), i, STATE_INACTIVE);

            // Inserting at index i keeps each Step's position equal to its list index while the
            // list starts empty.
            this.steps.add(i, s);
            layout.addView(s.getView(), params);
        }
    }

    public boolean hasStep(String title) {
        for(Step s : this.steps)
            if(s.title.equals(title))
                return  true;

        return false;
    }

    /**
     * Scans the whole list without stopping, so with duplicate titles the last match wins: for
     * titles A, B, A a lookup of A returns 2; no match returns -1.
     */
    public int indexOfStep(String title) {
        int position = -1;
        for(Step s : this.steps)
            if (s.equals(title))
                position = s.position;

        return position;
    }

    /**
     * Adds the step views that have no parent yet to this layout itself, not to stepper_root_layout.
     */
    public void addStepViews() {
        for(int i =0; i < this.steps.size(); i++)
            if(this.steps.get(i).getView().getParent() == null)
                addView(this.steps.get(i).getView());
        invalidate();
        requestLayout();
    }

    public int getActualStep() { return this.currentStep; }
    /**
     * Returns the stored position of the current step rather than its index; the two agree for
     * steps built by setSteps.
     */
    public int getActualStepPosition() { return this.steps.get(this.currentStep).position; }

    public String getActualStepTitle() {
        if(!this.steps.isEmpty() && this.currentStep <= this.steps.size())
            return this.steps.get(this.currentStep).title;
        else
            return "";
    }

    /**
     * Only activates the new step; the previous step keeps its state, so callers complete or
     * deactivate it separately.
     */
    public void setActualStep(int position) {
        this.currentStep = position;
        this.steps.get(position).setState(STATE_ACTIVE);
        invalidate();
    }

    public void setStepState(int position, int state) {
        steps.get(position).setState(state);
        invalidate();
    }

    /**
     * Titles that match no step are ignored.
     */
    public void setStepStateByTitle(String title, int state) {
        int position = indexOfStep(title);

        // Example with three steps and currentStep 0: completing the active first step moves
        // currentStep to 1 and activates it, then marks the first step completed. When currentStep
        // is already the last index it stays put and only the target changes. The advance follows
        // currentStep, not the target's position.
        if(position != -1) {
            //If completed, enable the next
            if(steps.get(position).getState() == STATE_ACTIVE && state == STATE_COMPLETED)
                if(this.currentStep < this.steps.size() -1)
                    steps.get(++this.currentStep).setState(STATE_ACTIVE);

            // The target's new state is applied after the check above, so that check still sees
            // its old state.
            steps.get(position).setState(state);
        }
    }

    /**
     * One line per step, for example [0] = Intro (1) for an inactive first step titled Intro.
     */
    public String toString() {
        String res = "";

        for(Step s : this.steps)
            res = res.concat(
                            String.format("[%s] = %s (%s) \n", s.getPosition(), s.getTitle(), s.getState()));

        return  res;
    }
}
