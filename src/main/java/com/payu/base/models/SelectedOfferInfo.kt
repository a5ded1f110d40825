package com.payu.base.models

class SelectedOfferInfo
