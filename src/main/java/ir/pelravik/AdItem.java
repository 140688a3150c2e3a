package ir.pelravik;

class AdItem {
    int id, status;
    String adKey, bannerKey, title, description, requiredPackages, excludedPackages;
    float rating;
}
