/*
 * Serializable holder that declares no serialVersionUID, so the computed identifier changes
 * whenever its fields change.
 */
package com.belteto.commonlibs.entity;

import java.io.Serializable;

public class ProjectContent  implements Serializable {

    public String content;

    public String img_src;

    public int id;

    public int project_id;

}
