/*
 * Stand-in for Firebase JobDispatcher's JobParameters. The app reads none of its members.
 */
package com.firebase.jobdispatcher;

public interface JobParameters {
}
