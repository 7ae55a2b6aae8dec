package com.app.adharmoney.Classes;

/** A biometric device in the device pickers: its picture and its title. */
public class DeviceModel {
    private final int imageId;
    private final String title;

    public DeviceModel(int imageId, String title) {
        this.imageId = imageId;
        this.title = title;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }
}
