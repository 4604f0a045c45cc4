/*
 * Plain holder for a category's name and page title, whose setters store values unchanged.
 */
package com.kf.model;

public class ModelCategory {

         private String Name;
         private String PageTitle;
         
         public String getName() {
               return Name;
         }
         public void setName(String name) {
               Name = name;
         }
		public String getPageTitle() {
			return PageTitle;
		}
		public void setPageTitle(String pageTitle) {
			PageTitle = pageTitle;
		}
}
