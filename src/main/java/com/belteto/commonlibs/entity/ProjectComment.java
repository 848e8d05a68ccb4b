/*
 * Holds one project comment and the list of images attached to it.
 */
package com.belteto.commonlibs.entity;

import java.util.ArrayList;

/**
 * 项目评论
 */
public class ProjectComment {

    public int id;

    public String admin_face;

    public String date;

    public String star;

    public String content;

    public String real_name;

    public String comment_format_date;


    public ArrayList<CommentImageModel> imagesList;


    /**
     * Because this class is not static, every CommentImageModel needs an enclosing ProjectComment
     * instance to be created.
     */
    public class CommentImageModel {

        public int width;

        public int id;

        public int comment_id;

        public String image;

        public int height;
    }

}
