package dataset.converter;

import dataset.DataSet;
import dataset.DataTable;
import dataset.exception.DataSetConversionException;
import dataset.exception.DataSetException;

import java.util.ArrayList;

/**
 * This is the main class that can be called to perform conversion of a Microsoft .NET XML DataSet 
 * into a Java DataSet and vice versa. 
 */
public class DotNetXmlDataSetConverter {

   /**
   * Converts a .NET XML DataSet to a Java DataSet
   *
   * @param dotNetXmlDataSet The .NET XMLd DataSet
   * @return A Java DataSet
   * @throws DataSetException If any exception occurred.
   */
   public static DataSet convertToDataSet(String dotNetXmlDataSet)
   {
      DataSet ds = null;
      DotNetXmlDataSetReader dsr = null;
      
      try{
         ds  = new DataSet();
         dsr = new DotNetXmlDataSetReader(ds);
         dsr.readXml(dotNetXmlDataSet);

         return ds;
      }catch(DataSetException dex){
         // dsr is null only if the DataSet or the reader could not be built, and then the original
         // exception is rethrown.
         if(dsr != null){
            // The reader's collected messages, joined with CRLF, replace the original exception,
            // which is not passed on. An empty list gives an empty message.
            ArrayList<Exception> exceptions = dsr.getExceptions();
            StringBuilder sbuf = new StringBuilder(1024);
            
            for(int i=0;i<exceptions.size(); i++){
               if(i != 0)sbuf.append("\r\n");
               sbuf.append(exceptions.get(i).getMessage());
            }
            
            DataSetException newDex = new DataSetConversionException(null, ".NET XML DataSet", "Java DataSet", sbuf.toString());
            throw newDex;            
         }
            
         throw dex;
      }catch(RuntimeException ex){
         // Other runtime failures are wrapped without consulting the reader's collected messages.
         DataSetException dex = new DataSetException(ex);
	      throw dex;
      }
   }
   
   /**
    * Converts a Java DataSet to a .NET XML DataSet. This method will add the DataTable's schema to the .NET XML DataSet.
    *
    * @param ds A Java DataSet
    * @return A .NET XMLd DataSet
    * @throws DataSetException If any exception occurred.
    */
   public static String convertFromDataSet(DataSet ds){
      // Schema information is included by default.
      return convertFromDataSet(ds, true);
   }

   /**
    * Converts a Java DataSet to a .NET XML DataSet with or without DataTable's schema.
    *
    * @param ds A Java DataSet
    * @param hasSchemaInfo true if the .NET XML DataSet will have DataTable schema information, false otherwise.
    * @return A .NET XML DataSet
    * @throws DataSetException If any exception occurred.
    */
   public static String convertFromDataSet(DataSet ds, boolean hasSchemaInfo){
      try{
         return DotNetXmlDataSetWriter.writeXml(ds, hasSchemaInfo);
      }catch(DataSetException dex){
         throw dex;
      }catch(RuntimeException ex){
         DataSetException dex = new DataSetException(ex);
	      throw dex;
      }
   }
   
   /**
    * Converts a Java DataTable to a .NET XML DataSet.
    *
    * @param dt A Java DataTable
    * @return A .NET XML DataSet
    * @throws DataSetException If any exception occurred.
    */
   public static String convertFromDataSet(DataTable dt){
      try{
         return DotNetXmlDataSetWriter.writeXml(dt);
      }catch(DataSetException dex){
         throw dex;
      }catch(RuntimeException ex){
         DataSetException dex = new DataSetException(ex);
	      throw dex;
      }
   }   
}
