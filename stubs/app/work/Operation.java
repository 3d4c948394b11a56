package app.work;

import app.compat.ActionBarBase;

/** Stand-in for the work library's Operation (its states). */
public interface Operation {
    ActionBarBase IN_PROGRESS = new ActionBarBase("IN_PROGRESS");
}
