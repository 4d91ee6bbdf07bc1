/*
 * Holds one theme detail entry as plain public fields: a numeric type, a title, a nested Content
 * with text, image and link details, and a nested Product with id, name, score, price, image and
 * link.
 */
package com.drabera.yoyu.view.play.model;

public class ThemeDetailModel {

    public int themeType;

    public String title;

    public Content content;

    public Product product;

    public static class Content {

        public String contentTitle;

        public String contentSubtitle;

        public String contentImage;

        public String contentUrl;

        public String imageTitle;
    }

    public static class Product {

        public long productId;

        public String productName;

        public float score;

        public String productImage;

        public String productUrl;

        public float price;

        public String enName;
    }
}
