/*
 * When a ViewModelProvider has no cached model for its key, it calls create. This factory then
 * builds a NotificationViewModel from the notification type given to its constructor.
 */
package com.brimevo.utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.sheet.NotificationViewModel;

/**
 * Creates the NotificationViewModel for the given notification type.
 */
public class MainViewModelFactory implements ViewModelProvider.Factory {

    public final int notificationType;

    public MainViewModelFactory(int notificationType) {
        this.notificationType = notificationType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is not checked; the unchecked cast holds only when modelClass is
        // NotificationViewModel or one of its supertypes.
        return (T) new NotificationViewModel(notificationType);
    }
}
