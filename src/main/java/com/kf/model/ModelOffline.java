/*
 * Plain holder for one recipe with its id, texts, image, category, favourite mark, search keywords
 * and video id. DBhelper, the adapters and OfflineDataLoader fill and read it through the getters
 * and setters.
 */
package com.kf.model;

/**
 * One recipe row of recipe_table or recipe_table_mal.
 */
public class ModelOffline {

         private int Id;
         private String Title;
         private String Ingr;
         private String Prep;
         private String Desc;
         /**
          * Filled from the "image" key of the recipe JSON.
          */
         private String Url;
         /**
          * DBhelper.getRecipesByCategory matches this without regard to case and as a part of the
          * text: "FAST" finds both "Breakfast" and "breakfast".
          */
         private String Category;
         /**
          * "f" marks a favourite and the loader stores ""; getAllFavList matches "f" only, so "F"
          * is not a favourite.
          */
         private String Fav;
         /**
          * The home screen's filter searches this together with the title.
          */
         private String Keyword;
         private String VideoId;

         public int getId() {
               return Id;
         }
         public void setId(int id) {
               Id = id;
         }
         public String getTitle() {
               return Title;
         }
         public void setTitle(String title) {
               Title = title;
         }
         public String getIngr() {
               return Ingr;
         }
         public void setIngr(String ingr) {
               Ingr = ingr;
         }
         public String getPrep() {
               return Prep;
         }
         public void setPrep(String prep) {
               Prep = prep;
         }
         public String getDesc() {
               return Desc;
         }
         public void setDesc(String desc) {
               Desc = desc;
         }
         public String getUrl() {
               return Url;
         }
         public void setUrl(String url) {
               Url = url;
         }
         public String getCategory() {
               return Category;
         }
         public void setCategory(String category) {
               Category = category;
         }
         public String getFav() {
               return Fav;
         }
         public void setFav(String fav) {
               Fav = fav;
         }
         public String getKeyword() {
               return Keyword;
         }
         public void setKeyword(String keyword) {
               Keyword = keyword;
         }
         public String getVideoId() {
               return VideoId;
         }
         public void setVideoId(String videoId) {
               VideoId = videoId;
         }
}
