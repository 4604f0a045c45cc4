/*
 * Wraps one SQLite database file holding recipe, variety, map, quiz and video tables, and exposes
 * reads and writes on it. The constructor opens the database through an inner SQLiteOpenHelper,
 * whose onCreate builds the tables the first time the file is made. Every later method runs on
 * that one shared db handle. The two recipe tables share one ten-column layout, so most recipe
 * methods take the table name as a parameter and read columns by position. Reads turn cursors into
 * ModelSub, ModelOffline, Message or plain lists. Most errors are caught and printed, which leaves
 * an empty or partial result.
 */
package com.kf.model;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBhelper {

	private final int DB_VERSION = 1;
     /**
      * Full path string to the database file, built from DB_NAME; nothing else in this class reads
      * it.
      */
     @SuppressLint("SdCardPath")
	public static String DB_PATH = "/data/data/com.sampleuser.kf/databases/"	+ DBhelper.DB_NAME;

     public static final String VIDEO_TABLE_NAME = "video_table";
     public static final String OFFLINE_TABLE_NAME = "recipe_table";
     public static final String OFFLINE_TABLE_NAME_MAL = "recipe_table_mal";
     public static final String OFFLINE_TABLE_NAME_MAL_3 = "offline_table3";
     /**
      * These old names and OFFLINE_TABLE_NAME_MAL_3 are neither created nor read anywhere in this
      * class.
      */
     public static final String OFFLINE_TABLE_NAME_old = "offline_table";
     public static final String OFFLINE_TABLE_NAME_old1 = "offline_table1";
     public static final String OFFLINE_TABLE_NAME_old2 = "offline_table2";
     private static final String DB_NAME = "kf.db";
     private static final String VIDEO_TABLE_NAME_NEW = "video_table_new";
     public static final String QUIZ_TABLE_NAME = "quiz_table";
     public static final String VARIETY_TABLE_NAME = "variety_table";
     private static final String MAP_TABLE_NAME = "map_table";
	   /**
	    * Column names serve both to build CREATE TABLE statements and as query projections.
	    * Readers index cursor columns by position, so reordering these names or the create
	    * statements shifts what each getString(n) returns.
	    */
	   private final String VIDEO_TABLE_ROW_ID = "id";
      private final String VIDEO_TABLE_ROW_ONE = "name";
      private final String VIDEO_TABLE_ROW_TWO = "youtube_id";
      private final String VIDEO_TABLE_ROW_THREE = "url";
      private final String VIDEO_TABLE_ROW_FOUR = "cat";
      
      private final String QUIZ_TABLE_ROW_ID = "id";
      private final String QUIZ_TABLE_ROW_ONE = "question";
      private final String QUIZ_TABLE_ROW_TWO = "one";
      private final String QUIZ_TABLE_ROW_THREE = "two";
      private final String QUIZ_TABLE_ROW_FOUR = "three";
      private final String QUIZ_TABLE_ROW_FIVE = "four";
      private final String QUIZ_TABLE_ROW_SIX = "correct";
      
      private final String VARIETY_TABLE_ROW_ID = "id";
      private final String VARIETY_TABLE_ROW_ONE = "heading";
      private final String VARIETY_TABLE_ROW_TWO = "content";
      private final String VARIETY_TABLE_ROW_THREE = "url";
      
      private final String MAP_TABLE_ROW_ID = "id";
      private final String MAP_TABLE_ROW_ONE = "key";
      private final String MAP_TABLE_ROW_TWO = "name";
      
      /**
       * Recipe columns in creation order run from index 0 (id) to 9 (other). The select * readers
       * rely on this order: index 6 is cat and index 7 is fav.
       */
      private final String OFFLINE_TABLE_ROW_ID = "id";
      private final String OFFLINE_TABLE_ROW_ONE = "name";
      private final String OFFLINE_TABLE_ROW_TWO = "ingr";
      private final String OFFLINE_TABLE_ROW_THREE = "prep";
      private final String OFFLINE_TABLE_ROW_FOUR = "desc";
      private final String OFFLINE_TABLE_ROW_FIVE = "imgurl";
      private final String OFFLINE_TABLE_ROW_SIX = "cat";
      private final String OFFLINE_TABLE_ROW_SEVEN = "fav";
      private final String OFFLINE_TABLE_ROW_EIGHT = "keywords";
      private final String OFFLINE_TABLE_ROW_NINE = "other";
      
      /**
       * The single writable handle opened in the constructor and shared by every method; getDB
       * hands it out directly.
       */
      private SQLiteDatabase db;  
	    private Context context;


	public DBhelper(Context context) {
		this.context=context;
		// getWritableDatabase creates the file and runs onCreate when the file does not yet exist.
		// A failure to open is not caught here and reaches the caller of the constructor.
		db = new CustomSQLiteOpenHelper(context).getWritableDatabase();

	}

	/**
	 * Being an inner class, it can use the outer column-name fields in its SQL; this class only
	 * uses it to obtain the database in the constructor.
	 */
	private class CustomSQLiteOpenHelper extends SQLiteOpenHelper {
		CustomSQLiteOpenHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}
		@Override
		public void close() {
			// Obtains the database through getReadableDatabase and closes it if it is open,
			// without calling super.close().
			SQLiteDatabase db = this.getReadableDatabase();     
			if (db != null && db.isOpen())
				db.close();     
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			 // Columns after id are declared without a type, which SQLite accepts; each value is
			 // stored with whatever type was inserted.
			 String newQuery="create table if not exists "+VIDEO_TABLE_NAME_NEW+" (id integer primary key autoincrement not null,"+VIDEO_TABLE_ROW_ONE+","+VIDEO_TABLE_ROW_TWO+","+VIDEO_TABLE_ROW_THREE+","+VIDEO_TABLE_ROW_FOUR+");";
			 db.execSQL(newQuery);
			 String newQuery1="create table if not exists "+QUIZ_TABLE_NAME+" (id integer primary key autoincrement not null,"+QUIZ_TABLE_ROW_ONE+","+QUIZ_TABLE_ROW_TWO+","+QUIZ_TABLE_ROW_THREE+","+QUIZ_TABLE_ROW_FOUR+","+QUIZ_TABLE_ROW_FIVE+","+QUIZ_TABLE_ROW_SIX+");";
			 db.execSQL(newQuery1);
			 String newQuery2="create table if not exists "+VARIETY_TABLE_NAME+" (id integer primary key autoincrement not null,"+VARIETY_TABLE_ROW_ONE+","+VARIETY_TABLE_ROW_TWO+","+VARIETY_TABLE_ROW_THREE+");";
			 db.execSQL(newQuery2);
			 String newQuery3="create table if not exists "+MAP_TABLE_NAME+" (id integer primary key autoincrement not null,"+MAP_TABLE_ROW_ONE+","+MAP_TABLE_ROW_TWO+");";
			 db.execSQL(newQuery3);
			 // The recipe tables use "integer primary key" without autoincrement, so callers
			 // supply the id themselves. A second insert with the same id fails instead of adding
			 // a row.
			 String newQuery4="create table if not exists "+OFFLINE_TABLE_NAME+" (id integer primary key not null,"+OFFLINE_TABLE_ROW_ONE+","+OFFLINE_TABLE_ROW_TWO+","+OFFLINE_TABLE_ROW_THREE+","+OFFLINE_TABLE_ROW_FOUR+","+OFFLINE_TABLE_ROW_FIVE+","+OFFLINE_TABLE_ROW_SIX+","+OFFLINE_TABLE_ROW_SEVEN+","+OFFLINE_TABLE_ROW_EIGHT+","+OFFLINE_TABLE_ROW_NINE+");";
			 db.execSQL(newQuery4);
			 String newQuery5="create table if not exists "+OFFLINE_TABLE_NAME_MAL+" (id integer primary key not null,"+OFFLINE_TABLE_ROW_ONE+","+OFFLINE_TABLE_ROW_TWO+","+OFFLINE_TABLE_ROW_THREE+","+OFFLINE_TABLE_ROW_FOUR+","+OFFLINE_TABLE_ROW_FIVE+","+OFFLINE_TABLE_ROW_SIX+","+OFFLINE_TABLE_ROW_SEVEN+","+OFFLINE_TABLE_ROW_EIGHT+","+OFFLINE_TABLE_ROW_NINE+");";
			 db.execSQL(newQuery5);
		}

		/**
		 * SQLiteOpenHelper calls this only when DB_VERSION is higher than the version stored in
		 * the file; no tables are changed here.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

		}


	}
	
      /**
       * @return the db
       */
      public SQLiteDatabase getDB() {
            // Returns the live shared handle, so closing it affects every other method of this
            // instance.
            return db;
      }

      /**
       * Reads every row of the named recipe table into ModelSub objects, mapping columns by their
       * position in the projection below.
       */
      public List<ModelSub> getAllOfflineData(String tableName) {
            List<ModelSub> l = new ArrayList<ModelSub>();
            Cursor cur=null;
            try {
      
            cur=db.query(tableName, new String[] { OFFLINE_TABLE_ROW_ID, OFFLINE_TABLE_ROW_ONE, OFFLINE_TABLE_ROW_TWO, OFFLINE_TABLE_ROW_THREE, OFFLINE_TABLE_ROW_FOUR, OFFLINE_TABLE_ROW_FIVE, OFFLINE_TABLE_ROW_SIX, OFFLINE_TABLE_ROW_SEVEN, OFFLINE_TABLE_ROW_EIGHT, OFFLINE_TABLE_ROW_NINE }, null, null, null, null, null);
                    
                  // On an empty result moveToFirst leaves the cursor past the last row, so the
                  // loop body never runs and an empty list is returned.
                  for(cur.moveToFirst();!cur.isAfterLast();cur.moveToNext()) {    
                        ModelSub mm=new ModelSub();
                        // Index 9 (other) is selected but not copied into the model.
                        mm.setTitle(cur.getString(1));
                        mm.setIngr(cur.getString(2));
                        mm.setPrep(cur.getString(3));
                        mm.setDesc(cur.getString(4));
                        mm.setUrl(cur.getString(5));
                        mm.setId((int) cur.getLong(0));
                        mm.setCategory(cur.getString(6));
                        mm.setFav(cur.getString(7));
                        mm.setKeyword(cur.getString(8));
                        l.add(mm);
                        
                  }    
                 if(!l.isEmpty())
                 Log.e("kf", "data in local db"+tableName+l.size());
            } catch (Exception e) {
                  // An unknown table or a failing row stops the loop, and the rows read so far are
                  // still returned.
                  e.printStackTrace();
            } finally {
            	// The cursor stays null if the query itself threw, hence the check before closing.
            	if(cur!=null)
            	cur.close();
            }
            return l;
      }
  	
      /**
       * Each map row becomes a three-element list holding a Long id, a String key and a String
       * name, in that order.
       */
      public ArrayList<ArrayList<Object>> getAllMapTable() {
    	      ArrayList<ArrayList<Object>> l = new ArrayList<ArrayList<Object>>();
    	      Cursor cur=null;
    	try {
    	cur=db.query(MAP_TABLE_NAME,new String[] { MAP_TABLE_ROW_ID, MAP_TABLE_ROW_ONE, MAP_TABLE_ROW_TWO }, null, null,
    	            null, null, null);
    	for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
    	      ArrayList<Object> l1 = new ArrayList<Object>();
    	      l1.add(cur.getLong(0));
    	      l1.add(cur.getString(1));
    	      l1.add(cur.getString(2));
    	      l.add(l1);
    	}
    	} catch (Exception e) {
    	      e.printStackTrace();
    	} finally {
    	if(cur!=null)
    	cur.close();
    	}
    	return l;
    	}
    	
    	/**
    	 * Builds one Message per variety row. setTitle and setDescription trim their input and
    	 * setLink throws on a malformed url, so a null or bad value ends the loop at that row and
    	 * the earlier messages are returned. This table stores no date, so the returned messages
    	 * have none.
    	 */
    	public List<Message> getAllVarietyTable() {
    	List<Message> l = new ArrayList<Message>();
    	Cursor cur=null;
    	try {
    	cur=db.query(VARIETY_TABLE_NAME, new String[] { VARIETY_TABLE_ROW_ID, VARIETY_TABLE_ROW_ONE, VARIETY_TABLE_ROW_TWO, VARIETY_TABLE_ROW_THREE }, null, null,
    	            null, null, null);
    	for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
    	      Message m = new Message();
    	      m.setTitle(cur.getString(1));
    	      m.setDescription(cur.getString(2));
    	      m.setLink(cur.getString(3));
    	      l.add(m);
    	}
    	} catch (Exception e) {
    	      e.printStackTrace();
    	} finally {
    	if(cur!=null)
    	cur.close();
    	}
    	return l;
    	}
    	
       /**
        * Runs select * and answers true only when the table exists and holds at least one row. An
        * empty table gives false, and a missing table makes rawQuery throw, which also gives
        * false.
        */
       public boolean isTableExists(String tableName) {
                    try {
                           String countQuery = "select * from " + tableName;
                           Cursor cursor = db.rawQuery(countQuery, null);
                           if (cursor != null) {
                        	   if(cursor.getCount()>0){
                        	    cursor.close();
                                  return true;
                        	   }
                        	   else {
                        		   cursor.close();
                        		   return false;
                        	   }
                           }

                          return false;
                    } catch (Exception e) {
                          return false;
                    }
             }
 
       /**
        * Returns true when some row has an extras value equal to val. val is bound as a parameter,
        * while tableName is concatenated into the SQL. Any failing query returns false, so false
        * means either no match or an error.
        */
       public boolean isOfflineSyncHappened(String tableName,String val) {
           try {
                  String countQuery = "select * from " + tableName + " where extras= ?";
                  Cursor cursor = db.rawQuery(countQuery, new String[] { String.valueOf(val) });
                  if (cursor != null) {
               	   if(cursor.getCount()>0){
               	    cursor.close();
                         return true;
               	   }
               	   else {
               		   cursor.close();
               		   return false;
               	   }
                  }

                 return false;
           } catch (Exception e) {
	        	  e.printStackTrace();
                 return false;
           }
    }

                 
       /**
        * Package-private bulk insert into recipe_table only, with no table parameter. It first
        * creates the table in case it was dropped.
        */
       void insertOfflineData(List<ModelOffline> l){

             try{
             db.execSQL("create table if not exists "+OFFLINE_TABLE_NAME+" (id integer primary key not null,"+OFFLINE_TABLE_ROW_ONE+","+OFFLINE_TABLE_ROW_TWO+","+OFFLINE_TABLE_ROW_THREE+","+OFFLINE_TABLE_ROW_FOUR+","+OFFLINE_TABLE_ROW_FIVE+","+OFFLINE_TABLE_ROW_SIX+","+OFFLINE_TABLE_ROW_SEVEN+","+OFFLINE_TABLE_ROW_EIGHT+","+OFFLINE_TABLE_ROW_NINE+");");
         for (int index2 = 0; index2 < l.size(); index2++) {
              ModelOffline m2 = l.get(index2);
                    ContentValues cv = new ContentValues();
                    // The caller's id becomes the primary key. SQLiteDatabase.insert returns -1 on
                    // a duplicate id rather than throwing, so an existing row is kept unchanged
                    // and the loop goes on.
                    cv.put(OFFLINE_TABLE_ROW_ID, m2.getId());
                    cv.put(OFFLINE_TABLE_ROW_ONE, m2.getTitle());
                    cv.put(OFFLINE_TABLE_ROW_TWO, m2.getIngr());
                    cv.put(OFFLINE_TABLE_ROW_THREE, m2.getPrep());
                    cv.put(OFFLINE_TABLE_ROW_FOUR, m2.getDesc());
                    cv.put(OFFLINE_TABLE_ROW_FIVE, m2.getUrl());
                    cv.put(OFFLINE_TABLE_ROW_SIX, m2.getCategory());
                    cv.put(OFFLINE_TABLE_ROW_SEVEN, m2.getFav());
                    cv.put(OFFLINE_TABLE_ROW_EIGHT, m2.getKeyword());
                    // The video id is stored in the "other" column, which getRecipe reads back as
                    // index 9.
                    cv.put(OFFLINE_TABLE_ROW_NINE, m2.getVideoId());
                    db.insert(OFFLINE_TABLE_NAME, null, cv);

         }
             }
             catch(Exception e){
                       e.printStackTrace();
             }
       }
       
       /**
        * Marks or clears a recipe's favourite flag by id. true writes "f", the value getAllFavList
        * selects on, and false writes an empty string. An id with no matching row updates nothing.
        */
       public void setFavOrNot(String tableName,boolean fav,int id){
           try{

           if(fav==true){            

           ContentValues newValues = new ContentValues();
               newValues.put(OFFLINE_TABLE_ROW_SEVEN, "f");
               db.update(tableName, newValues, OFFLINE_TABLE_ROW_ID+"=" + id, null);
           }

           else {
               ContentValues newValues = new ContentValues();
               newValues.put(OFFLINE_TABLE_ROW_SEVEN, "");
               db.update(tableName, newValues, OFFLINE_TABLE_ROW_ID+"=" + id, null);

           }
           }

           catch(Exception e)
           {
                  e.printStackTrace();                                     

           }       
           }
       
       /**
        * Upserts each ModelSub in the list into the given table and silently skips elements of any
        * other type. Unlike most methods here it catches nothing, so an exception from update
        * reaches the caller.
        */
       public void updateOffline(String tableName,List<Object> l){

           Log.e("kf", "inside add data to db"+tableName);
       
       Log.e("kf", "add data to db"+l.size()+tableName);
       for (int index2 = 0; index2 < l.size(); index2++) {
    	   
    	   Object o=l.get(index2);
           if(o instanceof ModelSub){
         ModelSub m2 = (ModelSub) o;
               ContentValues cv = new ContentValues();
               cv.put(OFFLINE_TABLE_ROW_ONE, m2.getTitle());
               cv.put(OFFLINE_TABLE_ROW_TWO, m2.getIngr());
               cv.put(OFFLINE_TABLE_ROW_THREE, m2.getPrep());
               cv.put(OFFLINE_TABLE_ROW_FOUR, m2.getDesc());
               cv.put(OFFLINE_TABLE_ROW_FIVE, m2.getUrl());
               cv.put(OFFLINE_TABLE_ROW_SIX, m2.getCategory());
               cv.put(OFFLINE_TABLE_ROW_SEVEN, m2.getFav());
               cv.put(OFFLINE_TABLE_ROW_EIGHT, m2.getKeyword());
               cv.put(OFFLINE_TABLE_ROW_NINE, m2.getVideoId());
               // existing rows are updated in place, new ones are inserted with the server id
               if(isServerIdExistLogic(tableName, m2.getId())){
            	   
            	   db.update(tableName, cv, OFFLINE_TABLE_ROW_ID+"="+m2.getId(), null);
               }
               
               else {
            	   
            	   // The id is put only on the insert branch. For example, with 42 already stored
            	   // and 43 not, row 42 is rewritten under the same key and a new row keyed 43 is
            	   // added.
            	   cv.put(OFFLINE_TABLE_ROW_ID, m2.getId());
            	   db.insert(tableName,null,cv);
            	   
               }
       
        }

       }
  }
       /**
        * Counts the rows with the given id; since the id is an int, concatenation yields plain
        * digits. A failing query returns false, which sends updateOffline down the insert path.
        */
       private boolean isServerIdExistLogic(String tableName,int val) {
           try{
                  Cursor cursor;
                  String countQuery = "select * from " + tableName + " where "
                           + OFFLINE_TABLE_ROW_ID + "= " + val;
                  cursor = db.rawQuery(countQuery, null);

                  if (cursor != null) {
                	   if(cursor.getCount()>0){
                	    cursor.close();
                              return true;
                	   }
                	   else {
                		   cursor.close();
                		   return false;
                	   }

                  } 

                  return false;
           } catch (Exception e) {
                  e.printStackTrace();
                  return false;
           }
        }
      
     /**
      * Returns recipes whose cat contains category anywhere, ignoring case: "soup" matches "Veg
      * Soups". An empty category becomes "%%" and matches every row with a non-null cat. Columns
      * come from select * order, so this depends on the table's creation order. Only id through
      * cat are filled; fav, keyword and video id stay unset.
      */
     public List<ModelOffline> getRecipesByCategory(String tableName,String category ) {
    	   List<ModelOffline> l = new ArrayList<ModelOffline>();
    	   Log.e("kf", "inside fectch cat db");
    	   Cursor cur=null;
  	     try {
  	    	
  	     cur = db.rawQuery("SELECT * FROM "+tableName+" WHERE cat LIKE ? COLLATE NOCASE", new String[] { "%"+category+"%" });
  	                 
  	      	for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {  
  		    	      ModelOffline mm = new ModelOffline();
  		    	      mm.setTitle(cur.getString(1));
  		    	      mm.setIngr(cur.getString(2));
  		    	      mm.setPrep(cur.getString(3));
  		    	      mm.setDesc(cur.getString(4));
  		    	      mm.setUrl(cur.getString(5));
  		    	       mm.setId((int) cur.getLong(0));
  		    	      mm.setCategory(cur.getString(6));
  		    	         	       	      l.add(mm);
  		    	
  		      	      }
        
  	           
  	            Log.e("testLog", "cat size"+l.size());
  	     } catch (Exception e) {
  	           e.printStackTrace();
  	     } finally {
  	    if(cur!=null)
  	     cur.close();
  	     
  	     }
  	     return l;
  	    }
	    
  	  /**
  	   * Returns the rows whose fav is exactly 'f', as written by setFavOrNot with true. It fills
  	   * the same columns as getRecipesByCategory.
  	   */
  	  public List<ModelOffline> getAllFavList(String tableName ) {
  	      List<ModelOffline> l = new ArrayList<ModelOffline>();
  	     Cursor cur=null;
  	      try {
  	     	String sql = "select * from " + tableName + " where "
                    + OFFLINE_TABLE_ROW_SEVEN + " = 'f'";
  	     	
  	      cur = db.rawQuery(sql, null);
  	     
  	      	for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {  
    	      ModelOffline mm = new ModelOffline();
  	    	      mm.setTitle(cur.getString(1));
  	    	      mm.setIngr(cur.getString(2));
  	    	      mm.setPrep(cur.getString(3));
  	    	      mm.setDesc(cur.getString(4));
  	    	      mm.setUrl(cur.getString(5));
  	    	       mm.setId((int) cur.getLong(0));
  	    	      mm.setCategory(cur.getString(6));
  	    	         	       	      l.add(mm);
  	      	      }
  	      	if(cur!=null)
  	      	cur.close();
  	      } catch (Exception e) {
  	            e.printStackTrace();
  	      }
  	      return l;
  	     }
      
      /**
       * Looks up one recipe by primary key and fills all ten columns, including fav, keyword and
       * video id. It returns null when no row has that id or the query fails. Because id is the
       * primary key, the loop runs at most once.
       */
      public ModelOffline getRecipe(String tableName ,int id) {
    	        ModelOffline m=null;
    	       	  Cursor cur=null;
    	        try {         
    	        	String sql = "select * from " + tableName + " where "
    	                    + OFFLINE_TABLE_ROW_ID + " = " + id;
    	        	cur = db.rawQuery(sql, null);
    	        	for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {  
      	    	        m= new ModelOffline();
      	    	      m.setTitle(cur.getString(1));
      	    	    m.setIngr(cur.getString(2));
      	    	  m.setPrep(cur.getString(3));
	    	      m.setDesc(cur.getString(4));
	    	      m.setUrl(cur.getString(5));
	    	       m.setId((int) cur.getLong(0));
	    	      m.setCategory(cur.getString(6));
	    	      m.setFav(cur.getString(7));
	    	      m.setKeyword(cur.getString(8));
	    	      m.setVideoId(cur.getString(9));
	    	      
    	        	}
    	          } catch (Exception e) {
    	                e.printStackTrace();
    	          } finally {
    	            if(cur!=null)
    	                 cur.close();
    	         	          
    	         }
    	          return m;
    	       }
      
      	/**
      	 * Appends messages to variety_table, recreating the table first if deleteVariety dropped
      	 * it; ids come from autoincrement. Rows are not de-duplicated, so calling this twice
      	 * stores each message twice unless the table is dropped in between.
      	 */
      	public void insert_variety(List<Message> l) {
      	try {
      	db.execSQL("create table if not exists "+VARIETY_TABLE_NAME+" (id integer primary key autoincrement not null,"+VARIETY_TABLE_ROW_ONE+","+VARIETY_TABLE_ROW_TWO+","+VARIETY_TABLE_ROW_THREE+");");
      	for (int index2 = 0; index2 < l.size(); index2++) {
      	      Message m2 = l.get(index2);
      	      ContentValues cv = new ContentValues();
      	      cv.put(VARIETY_TABLE_ROW_ONE, m2.getTitle());
      	      cv.put(VARIETY_TABLE_ROW_TWO, m2.getDescription());
      	      // getLink returns a URL, which is stored as text through toExternalForm. A message
      	      // whose link was never set throws here, and the catch skips that message and all
      	      // later ones.
      	      cv.put(VARIETY_TABLE_ROW_THREE, m2.getLink().toExternalForm());
      	      db.insert(VARIETY_TABLE_NAME, null, cv);
      	}

      	} catch (Exception e) {
      	e.printStackTrace();
      	}
      }
      
    	/**
    	 * Drops the whole table rather than deleting rows; insert_variety recreates it on its next
    	 * call.
    	 */
    	public void deleteVariety() {
    	try {

    	db.execSQL("DROP TABLE IF EXISTS "+VARIETY_TABLE_NAME);

    	} catch (Exception e) {
    	e.printStackTrace();
    	}

    	}
    	
    	/**
    	 * Drops video_table_new. Nothing in this class recreates it, since onCreate runs only for
    	 * a new database file.
    	 */
    	public void deleteVideo() {
        	try {
        	db.execSQL("DROP TABLE IF EXISTS "+VIDEO_TABLE_NAME_NEW);
        	}
        	catch (Exception e) {
        	e.printStackTrace();
        	}
        	}
        	
        	/**
        	 * Drops the old video_table name, which this class never creates.
        	 */
        	public void deleteVideoOld() {
            	try {
            	db.execSQL("DROP TABLE IF EXISTS "+VIDEO_TABLE_NAME);
            	}
            	catch (Exception e) {
            	e.printStackTrace();
            	}
            	}
            	
   /**
    * Drops quiz_table; like the video table, it is only recreated when the database file is made
    * anew.
    */
   public void deleteQuiz() {
    	try {
        	db.execSQL("DROP TABLE IF EXISTS "+QUIZ_TABLE_NAME);
        	}
        	catch (Exception e) {
        	e.printStackTrace();
        	}
                	
    	}               
            /**
             * Drops whatever table name is passed, concatenated into the SQL as given.
             */
            public void deleteOfflineOld(String tableName) {
            	try {
            	db.execSQL("DROP TABLE IF EXISTS "+tableName);
            	}
            	catch (Exception e) {
            	e.printStackTrace();
            	}
            	}
            
            /**
             * Deletes every recipe_table row whose cat equals the decimal text of id, e.g. 7
             * matches "7" but not "17". This is an exact equality match, not the LIKE used by
             * getRecipesByCategory.
             */
            public void deleteOffline(int id) {
            	try {
            	db.delete(OFFLINE_TABLE_NAME, "cat= ?", new String[] { String.valueOf(id) });
            	}
            	catch (Exception e) {
            	e.printStackTrace();
            	}
            	}
     
}
