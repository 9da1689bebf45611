/*
 * Holds one category's time allowance as sent to and read from the server through AppPetitions,
 * with both time values kept as strings rather than parsed durations.
 */
package com.evralio.modules.app.block.models;

public class CategoryTime {
    private long id;
    private long categoryId;
    private String timeLeft;
    private String timeLimit;

    public CategoryTime(String timeLeft, String timeLimit, long id, long categoryId){
        this.timeLeft = timeLeft;
        this.timeLimit = timeLimit;
        this.id = id;
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * getId boxes the primitive long into a Long, and setId unboxes its argument, so passing null
     * to setId throws a NullPointerException.
     */
    public Long getId() { return id; }

    public String getTimeLeft() {
        return timeLeft;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(Long id) { this.id = id; }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
