/*
 * Holds the app's shared session and scanning state: login and tenant data, configuration,
 * languages, active orders, and the item and bag lists of the order being processed. Response
 * handlers write fields directly, and addItems rebuilds the item list and a code lookup that
 * findItem and validateScan read. Scanning totals are recomputed from the item list on each call,
 * and isAllScanned combines the bag list with the remaining quantity. User message text comes from
 * getCommonStrings, which reads the language matching AppUtils.getLanguageCode.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.CommonStrings;
import com.dravirel.module.pojos.ItemDto;
import com.dravirel.module.pojos.Language;
import com.dravirel.module.pojos.MarketCancellationReason;
import com.dravirel.module.pojos.MerchantAppConfig;
import com.dravirel.module.pojos.OrderDto;
import com.dravirel.module.services.ServicesModel;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.AppUtils;

public final class AppState {
   /**
    * Shared instance, created lazily by AppRepository's constructor.
    */
   public static AppState instance;
   public boolean credibilityChecked;
   public Activity activity;
   public Context context;
   public String token;
   public String pushToken;
   public String currentLanguage;
   public String fullName;
   public boolean isRefreshing;
   public MerchantAppConfig appConfig;
   public boolean hasInventory;
   public Long tenantId;
   public String storeId;
   public Date currentStateDate;
   public Date lastSyncDate;
   public HashMap<String, Language> languages;
   /**
    * Holds 3 until an active-orders response overwrites it.
    */
   public int maxProcessingTime = 3;
   public ServicesModel.ProductActivityState productActivityState = ServicesModel.ProductActivityState.PENDING;
   public List<OrderDto> activeOrders = new ArrayList<>();
   public ArrayList<MarketCancellationReason> cancellationReasons = new ArrayList<>();
   public List<ItemDto> items = new ArrayList<>();
   /**
    * Lookup keyed by SKU and by each barcode. SKU entries overwrite any existing key, while
    * barcode entries only fill keys that are absent.
    */
   public Map<String, ItemDto> itemsByCode = new HashMap<>();
   /**
    * Bag lookup by serial number, kept in step with the bags list by addBag.
    */
   public Map<String, ItemDto> bagsBySerial = new HashMap<>();
   public List<ItemDto> bags = new ArrayList<>();
   public HashMap<String, Double> itemPrices = new HashMap<>();
   public HashMap<String, Boolean> itemFlags = new HashMap<>();

   /**
    * Rebuilds the item list from newItems after resetItems, which also clears activeOrders and,
    * when resetBags is true, the bags. It then indexes each item in itemsByCode and adds one bag
    * per serial through addBag, so duplicate serials are skipped and their messages discarded. A
    * null newItems throws after the reset, leaving the lists empty.
    */
   public final void addItems(List<ItemDto> newItems, List<String> bagSerials, boolean resetBags) {
      this.resetItems(resetBags);
      List<ItemDto> items = this.items;
      Objects.requireNonNull(newItems);
      items.addAll(newItems);
      this.itemsByCode.clear();
      Iterator<ItemDto> itemIterator = this.items.iterator();

      while(itemIterator.hasNext()) {
         ItemDto item = itemIterator.next();
         // Example: item A (sku 1, barcode 2) followed by item B (sku 2) leaves key 2 mapped to B,
         // because SKU puts overwrite while barcode puts skip keys already present.
         this.itemsByCode.put(item.sku, item);
         List<String> barcodes = item.barcodes;
         if(barcodes != null) {
            Objects.requireNonNull(barcodes);
            Iterator<String> barcodeIterator = barcodes.iterator();

            while(barcodeIterator.hasNext()) {
               String barcode = barcodeIterator.next();
               if(!this.itemsByCode.containsKey(barcode)) {
                  this.itemsByCode.put(barcode, item);
               }
            }
         }
      }

      // A null serial list adds no bags; with resetBags false the existing bags stay.
      if(bagSerials != null) {
         Iterator<String> serialIterator = bagSerials.iterator();

         while(serialIterator.hasNext()) {
            String serialNumber = serialIterator.next();
            this.addBag(serialNumber);
         }
      }

   }

   /**
    * Items, the code lookup and activeOrders are cleared on every call; bags and their serial map
    * are cleared only when resetBags is true.
    */
   public final void resetItems(boolean resetBags) {
      if(resetBags) {
         this.bagsBySerial.clear();
         this.bags.clear();
      }

      this.items.clear();
      this.itemsByCode.clear();
      this.activeOrders.clear();
   }

   public final int getBagCount() {
      return this.bags.size();
   }

   /**
    * Throws NullPointerException if the chosen Language or its CommonStrings is null.
    */
   public final CommonStrings getCommonStrings() {
      Language language = this.getLanguage();
      Objects.requireNonNull(language);
      CommonStrings commonStrings = language.getCommonStrings();
      Objects.requireNonNull(commonStrings);
      return commonStrings;
   }

   /**
    * Looks up the exact code first. Example: code 123 with no entry retries 1230, and the method
    * returns null if that key is missing too.
    */
   public final ItemDto findItem(String code) {
      ItemDto item = this.itemsByCode.get(code);
      // Falls back to the code with a trailing zero
      return item == null ? this.itemsByCode.get(code + "0") : item;
   }

   /**
    * Sums missingQty over all items; an empty list gives 0.
    */
   public final int getMissingQty() {
      Iterator<ItemDto> iterator = this.items.iterator();

      int total;
      for(total = 0; iterator.hasNext(); total += iterator.next().missingQty) {
         ;
      }

      return total;
   }

   /**
    * Sums getRemaining over all items; isAllScanned depends on this total reaching 0.
    */
   public final int getRemainingQty() {
      Iterator<ItemDto> iterator = this.items.iterator();

      int total;
      for(total = 0; iterator.hasNext(); total += iterator.next().getRemaining()) {
         ;
      }

      return total;
   }

   /**
    * Sums scannedQty across all items, giving 0 when the list is empty.
    */
   public final int getScannedQty() {
      Iterator<ItemDto> iterator = this.items.iterator();

      int total;
      for(total = 0; iterator.hasNext(); total += iterator.next().scannedQty) {
         ;
      }

      return total;
   }

   /**
    * Returns the language for the current code from the languages map. When the map is null or has
    * no entry for that code, it returns a new empty Language instead of null.
    */
   public final Language getLanguage() {
      HashMap<String, Language> languages = this.languages;
      if(languages != null) {
         if(languages.get(AppUtils.getLanguageCode()) != null) {
            HashMap<String, Language> currentLanguages = this.languages;
            Objects.requireNonNull(currentLanguages);
            return currentLanguages.get(AppUtils.getLanguageCode());
         }
      }

      return new Language();
   }

   /**
    * True only when there is at least one bag and no remaining quantity. With no bags it stays
    * false even if every item is scanned.
    */
   public final boolean isAllScanned() {
      boolean allScanned;
      if(this.bags.size() > 0 && this.getRemainingQty() == 0) {
         allScanned = true;
      } else {
         allScanned = false;
      }

      return allScanned;
   }

   /**
    * Returns null when a new bag is created, or a message when the serial is already present. A
    * new bag is an ItemDto flagged isBag and named Bag, with the serial as its SKU and the bag
    * drawable as its image.
    */
   public final String addBag(String serialNumber) {
      if(this.bagsBySerial.containsKey(serialNumber)) {
         CommonStrings strings = this.getCommonStrings();
         Objects.requireNonNull(strings);
         String bagLabel = String.valueOf(strings.getBag());
         CommonStrings messageStrings = this.getCommonStrings();
         Objects.requireNonNull(messageStrings);
         // The message joins the bag label, the serial, then " - S" and the already-added text;
         // for example, label L and serial 42 give "L 42 - S" followed by that text.
         return bagLabel + " " + serialNumber + " - S" + messageStrings.getAlreadyAddedToCart();
      } else {
         ItemDto bag = new ItemDto();
         // Source uri of the bag drawable
         Uri imageUri = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bag).build().getSourceUri();
         bag.imageUri = imageUri;
         bag.isBag = true;
         bag.name = "Bag";
         bag.sku = serialNumber;
         // Both the map and the list receive the bag, so getBagCount and the duplicate check stay
         // consistent.
         this.bagsBySerial.put(serialNumber, bag);
         this.bags.add(bag);
         return null;
      }
   }

   public final void setProductActivityState(ServicesModel.ProductActivityState productActivityState) {
      this.productActivityState = productActivityState;
   }

   /**
    * Returns null for an accepted scan, otherwise a message. The barcode-empty text covers a null
    * or empty code, item-not-found covers a findItem miss, and no-items-to-scan covers a scan that
    * scanItem refuses.
    */
   public final String validateScan(String code) {
      if(code != null) {
         if(!AppUtils.isNullOrEmpty(code)) {
            ItemDto item = this.findItem(code);
            if(item == null) {
               CommonStrings strings = this.getCommonStrings();
               Objects.requireNonNull(strings);
               return strings.getItemNotFound();
            }

            String message;
            // A false result from scanItem gives the no-items message; null means the scan was
            // accepted.
            if(!item.scanItem()) {
               CommonStrings strings = this.getCommonStrings();
               Objects.requireNonNull(strings);
               message = strings.getNoItemsToScan();
            } else {
               message = null;
            }

            return message;
         }
      }

      // Reached only when the code is null or empty.
      CommonStrings strings = this.getCommonStrings();
      Objects.requireNonNull(strings);
      return strings.getBarcodeIsEmpty();
   }
}
