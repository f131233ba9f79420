package com.linecorp.linesdk.k;

import android.os.Parcel;

import app.trace.MethodTrace;

import java.util.Date;

public final class ParcelUtils {
    public static <T extends Enum> void writeEnum(Parcel parcel, T value) {
        MethodTrace.enter(95896);
        // Enums travel by name, with null written as a null string. readEnum reads them back, so renaming
        // a constant breaks parcels written under the old name.
        String enumName = value != null ? value.name() : null;
        parcel.writeString(enumName);
        MethodTrace.exit(95896);
    }

    public static void writeDate(Parcel parcel, Date date) {
        MethodTrace.enter(95893);
        // -1 stands for a null date
        parcel.writeLong(date != null ? date.getTime() : -1L);
        MethodTrace.exit(95893);
    }

    public static Date readDate(Parcel parcel) {
        MethodTrace.enter(95894);
        long dateTime = parcel.readLong();
        // A real timestamp of -1 ms reads back as null, because writeDate writes null as the same value.
        Date date = dateTime != -1L ? new Date(dateTime) : null;
        MethodTrace.exit(95894);
        return date;
    }

    public static <T extends Enum<T>> T readEnum(Parcel parcel, Class<T> enumClass) {
        MethodTrace.enter(95899);
        T enumConstant;
        String enumName = parcel.readString();
        if (enumName != null) {
            // Enum.valueOf throws IllegalArgumentException when the name is not a constant of
            // enumClass.
            enumConstant = Enum.valueOf(enumClass, enumName);
        } else {
            enumConstant = null;
        }
        MethodTrace.exit(95899);
        return enumConstant;
    }
}
