package com.lorretra.aarticollection.csv;

import com.lorretra.aarticollection.csv.annotation.CsvColumn;
import com.lorretra.aarticollection.csv.annotation.CsvEntity;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Creates one object per CSV row by matching fields marked with CsvColumn to header names by
 * exact, case-sensitive text.
 */
class RowBinder<T> {

    /**
     * Binds a single row of the CSV file to specified object.
     * @param headers        The collection of column header names.
     * @param row            The row, split by separator.
     * @param type           The class to use for binding.
     * @return An object containing field-values from the provided csv row.
     */
    public T bindRow(List<String> headers, String[] row, Class<T> type)
            throws IllegalAccessException, InstantiationException {

        // Stays null, and null is returned, when the type lacks CsvEntity.
        T object = null;
        if (type.isAnnotationPresent(CsvEntity.class)) {
            // Needs a no-argument constructor that can be reached from here.
            object = type.newInstance();

            // Only fields declared on the type itself are bound, not inherited ones.
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(CsvColumn.class)) {
                    // An empty columnName falls back to the field's own name.
                    String name = field.getAnnotation(CsvColumn.class).columnName().length() > 0 ?
                            field.getAnnotation(CsvColumn.class).columnName() : field.getName();

                    field.setAccessible(true);
                    int index = headers.indexOf(name);
                    // A field whose column is absent from the header keeps its default value.
                    if (index >= 0) {
                        // An empty cell also leaves the field untouched; field types other than
                        // those below are skipped.
                        if (!"".equals(row[index])) {
                            if (field.getType() == String.class) {
                                field.set(object, row[index]);
                            } else if (field.getType() == int.class || field.getType() == Integer.class) {
                                // Non-numeric text throws NumberFormatException out of bindRow.
                                field.set(object, Integer.parseInt(row[index]));
                            } else if (field.getType() == long.class || field.getType() == Long.class) {
                                field.set(object, Long.parseLong(row[index]));
                            } else if (field.getType() == double.class || field.getType() == Double.class) {
                                field.set(object, Double.parseDouble(row[index]));
                            }
                        }
                    }
                }
            }
        }
        return object;
    }

}
