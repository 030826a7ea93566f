package com.jojo.android.zxlib.base;

import java.io.Serializable;

/**
 * Base of the server entities. It is Serializable because entities travel as intent extras
 * (getSerializableExtra), so every field type of a subclass must be serializable as well.
 */
public class BaseEntity implements Serializable {
}
